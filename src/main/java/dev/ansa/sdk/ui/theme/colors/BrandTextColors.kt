/*
 * The text colours: primary for the main text, secondary for the captions. A text style with a
 * colour of its own keeps it.
 */
package dev.ansa.sdk.ui.theme.colors

import androidx.compose.ui.graphics.Color

data class BrandTextColors(
    val primary: Color = Color(0xFF181822),
    val secondary: Color = Color(0xFF6B6B80),
) : ColorPalette {
    override val isSpecified = listOf(primary, secondary).none { it == Color.Unspecified }
}
