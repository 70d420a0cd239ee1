/*
 * Holds track and thumb colors for four switch states: unchecked or checked, each enabled or
 * disabled. It also flags whether all eight were set, and since every color defaults to
 * Color.Unspecified, a bare SwitchColors() reports false.
 */
package dev.ansa.sdk.ui.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Data class for custom switch colors
 */
data class SwitchColors(
    val disabledUncheckedTrackColor: Color = Color.Unspecified,
    val disabledUncheckedThumbColor: Color = Color.Unspecified,
    val uncheckedTrackColor: Color = Color.Unspecified,
    val uncheckedThumbColor: Color = Color.Unspecified,
    val disabledCheckedTrackColor: Color = Color.Unspecified,
    val disabledCheckedThumbColor: Color = Color.Unspecified,
    val checkedTrackColor: Color = Color.Unspecified,
    val checkedThumbColor: Color = Color.Unspecified,
) : ColorPalette {
    /**
     * The order of the list does not affect none(). A copy() that resets any one color to
     * Color.Unspecified recomputes this as false.
     */
    override val isSpecified: Boolean = listOf(
        disabledUncheckedTrackColor,
        disabledUncheckedThumbColor,
        uncheckedThumbColor,
        uncheckedTrackColor,
        disabledCheckedTrackColor,
        disabledCheckedThumbColor,
        checkedTrackColor,
        checkedThumbColor
    ).none { it == Color.Unspecified }
}
