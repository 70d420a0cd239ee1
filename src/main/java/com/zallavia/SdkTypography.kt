/*
 * Collects title, body, subhead and footnote fonts into one typography setting.
 */
package com.zallavia

internal data class SdkTypography(
    val titles: Titles,
    val body: Body,
    val subhead: SdkFont?,
    val footnote: SdkFont?,
) {
    /**
     * Lists the nine font slots in this fixed order and skips null ones, so the size varies.
     */
    val entries: List<SdkFont> = listOfNotNull(
        titles.smallMedium,
        titles.smallSemibold,
        titles.medium,
        titles.large,
        body.bold,
        body.semibold,
        body.medium,
        subhead,
        footnote
    )
}
