/*
 * Closed set of sheet outcomes: either an added payment method or a cancellation.
 */
package com.zallavia

import dev.ansa.kmp.customer.payment.PaymentMethod

sealed interface PaymentSheetUpdate {
    data class AddCard(
        val paymentMethod: PaymentMethod
    ) : PaymentSheetUpdate

    data object Cancel : PaymentSheetUpdate
}
