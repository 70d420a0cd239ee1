/*
 * Pairs brand and text color sets, each with primary and secondary colors.
 */
package com.zallavia

internal data class SdkColorConfig(
    val brand: SdkColors,
    val text: SdkColors,
)
