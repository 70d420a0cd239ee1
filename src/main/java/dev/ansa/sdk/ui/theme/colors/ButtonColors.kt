/*
 * Holds five button colors, all defaulting to Color.Unspecified, and flags whether every one was
 * set.
 */
package dev.ansa.sdk.ui.theme.colors

import androidx.compose.ui.graphics.Color

data class ButtonColors(
    val disabled: Color = Color.Unspecified,
    val secondary: Color = Color.Unspecified,
    val primary: Color = Color.Unspecified,
    val dark: Color = Color.Unspecified,
    val error: Color = Color.Unspecified
) : ColorPalette {
    /**
     * Evaluated once at construction; a single unspecified color makes it false.
     */
    override val isSpecified = listOf(disabled, secondary, primary, dark, error).none { it == Color.Unspecified }
}
