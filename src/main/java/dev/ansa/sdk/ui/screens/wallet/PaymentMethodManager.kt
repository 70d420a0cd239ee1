package dev.ansa.sdk.ui.screens.wallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import dev.ansa.kmp.customer.payment.PaymentMethod

/**
 * The wallet's payment method: the selected one, and whether the app was asked for one and has not
 * answered yet.
 */
class PaymentMethodManager {
    var selected by mutableStateOf<PaymentMethod?>(null)
        private set
    var pending by mutableStateOf(false)
        private set

    fun request() {
        pending = true
    }

    fun onCancelled() {
        pending = false
    }

    fun onPaymentMethodAdded(paymentMethod: PaymentMethod) {
        selected = paymentMethod
        pending = false
    }
}

/** Provided by AnsaTheme. */
val LocalPaymentMethodManager = staticCompositionLocalOf<PaymentMethodManager> {
    error("LocalPaymentMethodManager is provided by AnsaTheme")
}
