package com.zallavia

/**
 * Each title size is optional; SdkTypography.entries skips the null ones.
 */
internal data class Titles(
    val smallMedium: SdkFont?,
    val smallSemibold: SdkFont?,
    val medium: SdkFont?,
    val large: SdkFont?,
)
