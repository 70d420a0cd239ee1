/*
 * Draws the customer's wallet as one Compose column styled from the theme's composition locals: an
 * optional Back button, the balance, the payment method line, optional Select payment method and
 * Fund account buttons, and an optional terms line. The balance comes from the flow that
 * client.balance returns for the current customer. The payment method line reads the
 * PaymentMethodManager that AnsaTheme provides, and its local fails without a provider, so the
 * screen must be composed inside AnsaTheme. All text goes through WalletText, which applies the
 * theme's font family and colours.
 */
package dev.ansa.sdk.ui.screens.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import dev.ansa.kmp.AnsaClient
import dev.ansa.sdk.ui.core.TermsAndConditions
import dev.ansa.sdk.ui.theme.LocalAnsaShapes
import dev.ansa.sdk.ui.theme.LocalBrandColors
import dev.ansa.sdk.ui.theme.LocalBrandTextColors
import dev.ansa.sdk.ui.theme.LocalTypeSystem

/**
 * The customer's wallet: its balance, read through the client, and its payment method. A control
 * shows for each action that is given; selecting a payment method leaves a request pending until
 * the app answers through the payment method manager.
 */
@Composable
fun AnsaWalletScreen(
    client: AnsaClient,
    customerIdProvider: () -> String,
    merchantIdProvider: () -> String,
    termsAndConditions: TermsAndConditions?,
    selectPaymentMethodAction: (() -> Unit)?,
    showFundAccountScreen: (() -> Unit)?,
    backAction: (() -> Unit)?,
) {
    val typography = LocalTypeSystem.current.typography
    val textColors = LocalBrandTextColors.current
    val manager = LocalPaymentMethodManager.current
    val customerId = customerIdProvider()
    // remember, keyed on client and customerId, starts a new flow when either changes; until the
    // flow emits, the balance is null and shows as "…".
    val balance by remember(client, customerId) { client.balance(customerId) }.collectAsState(null)

    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        backAction?.let { WalletButton("Back", it) }
        WalletText("Balance", typography.subhead, textColors.secondary)
        // A balance of 1250 cents shows as $12.50 (1250 / 100 = 12, 1250 % 100 = 50), and one of 5
        // shows as $0.05 because the cents are padded to two digits.
        WalletText(balance?.let { "$%d.%02d".format(it / 100, it % 100) } ?: "…", typography.titleLarge)
        val selected = manager.selected
        WalletText(
            when {
                // pending is checked before selected, so a card chosen earlier stays hidden while
                // a new request waits.
                manager.pending -> "Waiting for a payment method…"
                selected != null -> "${selected.brand} •••• ${selected.lastFour}"
                else -> "No payment method"
            },
            typography.bodySemiBold,
        )
        selectPaymentMethodAction?.let { action ->
            WalletButton("Select payment method") {
                // request runs before the action, so the line already reads Waiting when the app's
                // sheet opens; only onPaymentMethodAdded or onCancelled clears it.
                manager.request()
                action()
            }
        }
        showFundAccountScreen?.let { WalletButton("Fund account", it) }
        termsAndConditions?.let { terms ->
            val uriHandler = LocalUriHandler.current
            val link = typography.footnote.copy(textDecoration = TextDecoration.Underline)
            Row {
                WalletText(terms.prefixText, typography.footnote, textColors.secondary)
                // Only clickableText takes clicks; it opens url through the platform's URI
                // handler, drawn underlined in the brand's primary colour.
                WalletText(terms.clickableText, link, LocalBrandColors.current.primary,
                    Modifier.clickable { uriHandler.openUri(terms.url) })
                WalletText(terms.suffixText, typography.footnote, textColors.secondary)
            }
        }
    }
}

/** Text in the theme's font family; color applies where the style has none. */
@Composable
private fun WalletText(
    text: String,
    style: TextStyle,
    color: Color = LocalBrandTextColors.current.primary,
    modifier: Modifier = Modifier,
) {
    // The style is merged over a base of color and fontFamily, so a colour or family in the style
    // wins; the kit's styles leave colour unset, so color applies unless a caller copies one in.
    BasicText(text, modifier, TextStyle(color = color, fontFamily = LocalTypeSystem.current.fontFamily).merge(style))
}

/**
 * Modifier order matters: clip comes before background so the fill takes the button shape, and
 * clickable comes before padding so the padded area also takes clicks.
 */
@Composable
private fun WalletButton(label: String, onClick: () -> Unit) {
    val brand = LocalBrandColors.current
    WalletText(
        label,
        LocalTypeSystem.current.typography.bodyBold.copy(color = brand.secondary),
        modifier = Modifier.clip(LocalAnsaShapes.current.button).background(brand.primary)
            .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
