package com.zallavia

import androidx.compose.ui.graphics.Color

/**
 * isSpecified is computed once at construction; both colors are fixed.
 */
internal data class SdkColors(
    val primary: Color,
    val secondary: Color,
) {
    // True only when neither color is Color.Unspecified
    val isSpecified: Boolean = listOf(primary, secondary).none { it == Color.Unspecified }
}
