/*
 * Holds a source color and three gradient colors, all unspecified by default.
 */
package dev.ansa.sdk.ui.theme.colors

import androidx.compose.ui.graphics.Color

data class GradientColors(
    val source: Color = Color.Unspecified,
    val gradient1: Color = Color.Unspecified,
    val gradient2: Color = Color.Unspecified,
    val gradient3: Color = Color.Unspecified,
) : ColorPalette {
    /**
     * True only when none of the four is Color.Unspecified.
     */
    override val isSpecified = listOf(source, gradient1, gradient2, gradient3).none { it == Color.Unspecified }
}
