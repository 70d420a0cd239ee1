package dev.ansa.sdk.ui.theme.typography

import androidx.compose.ui.text.font.FontFamily

/**
 * The font family a text style without one of its own is drawn in, and the text styles.
 */
data class TypeSystem(
    val fontFamily: FontFamily = FontFamily.Default,
    val typography: AnsaTypography = AnsaTypography(),
)
