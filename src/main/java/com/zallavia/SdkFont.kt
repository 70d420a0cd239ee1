/*
 * A font setting made of a nullable name and an integer size.
 */
package com.zallavia

internal data class SdkFont(
    val name: String?,
    val size: Int,
)
