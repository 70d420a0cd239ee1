/*
 * Holds one shape setting: an integer corner radius for buttons.
 */
package com.zallavia

internal data class SdkShapes(
    val buttonCornerRadius: Int,
)
