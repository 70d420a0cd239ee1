/*
 * Holds four icon colors, each defaulting to Color.Unspecified.
 */
package dev.ansa.sdk.ui.theme.colors

import androidx.compose.ui.graphics.Color

data class IconColors(
    val generic: Color = Color.Unspecified,
    val alert: Color = Color.Unspecified,
    val primary: Color = Color.Unspecified,
    val promo: Color = Color.Unspecified
) : ColorPalette {
    /**
     * For example, IconColors(primary = Color.Red) yields false because three colors stay
     * unspecified.
     */
    override val isSpecified = listOf(generic, alert, primary, promo).none { it == Color.Unspecified }
}
