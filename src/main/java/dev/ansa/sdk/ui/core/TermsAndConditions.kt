package dev.ansa.sdk.ui.core

/**
 * A terms line: prefixText, then clickableText, which opens url, then suffixText.
 */
data class TermsAndConditions(
    val prefixText: String,
    val clickableText: String,
    val url: String,
    val suffixText: String,
)
