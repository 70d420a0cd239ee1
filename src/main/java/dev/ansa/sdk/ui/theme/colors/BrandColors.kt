/*
 * The brand's two colours: a button is drawn in primary, its label in secondary. The defaults are
 * the kit's own brand.
 */
package dev.ansa.sdk.ui.theme.colors

import androidx.compose.ui.graphics.Color

data class BrandColors(
    val primary: Color = Color(0xFF2B59C3),
    val secondary: Color = Color(0xFFFFFFFF),
) : ColorPalette {
    override val isSpecified = listOf(primary, secondary).none { it == Color.Unspecified }
}
