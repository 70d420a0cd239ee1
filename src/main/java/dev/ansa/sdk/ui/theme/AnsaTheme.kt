/*
 * Holds the kit's theme in static composition locals whose defaults are the kit's own colours,
 * type system and shapes; AnsaTheme replaces all four for its content. It also provides a
 * PaymentMethodManager kept by remember. Wallet screens inside one composed AnsaTheme therefore
 * share one selection and pending flag, and a newly composed AnsaTheme starts with nothing
 * selected.
 */
package dev.ansa.sdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import dev.ansa.sdk.ui.screens.wallet.LocalPaymentMethodManager
import dev.ansa.sdk.ui.screens.wallet.PaymentMethodManager
import dev.ansa.sdk.ui.theme.colors.BrandColors
import dev.ansa.sdk.ui.theme.colors.BrandTextColors
import dev.ansa.sdk.ui.theme.shapes.AnsaShapes
import dev.ansa.sdk.ui.theme.typography.TypeSystem

/**
 * Screens composed outside AnsaTheme still get these defaults, unlike LocalPaymentMethodManager,
 * which fails without a provider.
 */
internal val LocalBrandColors = staticCompositionLocalOf { BrandColors() }
internal val LocalBrandTextColors = staticCompositionLocalOf { BrandTextColors() }
internal val LocalTypeSystem = staticCompositionLocalOf { TypeSystem() }
internal val LocalAnsaShapes = staticCompositionLocalOf { AnsaShapes() }

/**
 * Provides the colours, type system and shapes to the kit's screens inside it, and one payment
 * method manager for as long as it is composed.
 */
@Composable
fun AnsaTheme(
    brand: BrandColors,
    text: BrandTextColors,
    typeSystem: TypeSystem,
    shapes: AnsaShapes,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalBrandColors provides brand,
        LocalBrandTextColors provides text,
        LocalTypeSystem provides typeSystem,
        LocalAnsaShapes provides shapes,
        LocalPaymentMethodManager provides remember { PaymentMethodManager() },
        content = content,
    )
}
