/*
 * Groups three optional body fonts; SdkTypography.entries skips null ones.
 */
package com.zallavia

internal data class Body(
    val bold: SdkFont?,
    val semibold: SdkFont?,
    val medium: SdkFont?,
)
