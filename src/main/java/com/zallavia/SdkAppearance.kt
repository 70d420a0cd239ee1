/*
 * Bundles required colors with optional typography and shape settings for theming.
 */
package com.zallavia

internal data class SdkAppearance(
    val colors: SdkColorConfig,
    val typography: SdkTypography?,
    val shapes: SdkShapes?,
)
