/*
 * Broadcasts payment sheet outcomes to any collector of updates through one app-wide shared flow.
 * Cancellation and newly added payment methods become PaymentSheetUpdate events.
 */
package com.zallavia

import dev.ansa.kmp.customer.payment.PaymentMethod
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object AddPaymentSheetUpdateManager {

    /**
     * No replay, so late collectors miss past events; one buffer slot lets tryEmit succeed without
     * suspending.
     */
    private val _updates = MutableSharedFlow<PaymentSheetUpdate>(
        replay = 0,
        extraBufferCapacity = 1,
    )

    val updates: SharedFlow<PaymentSheetUpdate> = _updates.asSharedFlow()

    fun onCancelled() {
        // Does not suspend and may drop Cancel when the buffer is full.
        _updates.tryEmit(PaymentSheetUpdate.Cancel)
    }

    suspend fun onPaymentMethodAdded(paymentMethod: PaymentMethod) {
        _updates.emit(PaymentSheetUpdate.AddCard(paymentMethod))
    }
}
