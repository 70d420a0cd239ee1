package dev.ansa.sdk.ui.theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The kit's text styles. Their colour is left unspecified, so the theme's text colours apply.
 */
data class AnsaTypography(
    val titleLarge: TextStyle = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Bold),
    val titleMedium: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
    val titleSmallSemiBold: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    val titleSmallMedium: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    val bodyBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val bodySemiBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    val bodyMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val subhead: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val footnote: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium),
)
