package com.zallavia

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import dev.ansa.kmp.AnsaClient
import dev.ansa.kmp.customer.payment.PaymentMethod
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * One per app context: the package registers the same instance that the wallet views get.
 */
@ReactModule(name = ZallaViaModule.NAME)
class ZallaViaModule private constructor(
    private val reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {
    /** The wallet kit's API client, shared by the wallet views. */
    val ansaClient = AnsaClient()
    private val scope = MainScope()

    override fun getName(): String = NAME

    fun sendEventToJS(eventName: String) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, null)
    }

    /** JS's payment sheet added a card (id, brand, lastFour): the shown wallet selects it. */
    @ReactMethod
    fun paymentMethodAdded(paymentMethod: ReadableMap) {
        val added = PaymentMethod(
            id = paymentMethod.getString("id")!!,
            brand = paymentMethod.getString("brand")!!,
            lastFour = paymentMethod.getString("lastFour")!!,
        )
        scope.launch { AddPaymentSheetUpdateManager.onPaymentMethodAdded(added) }
    }

    /** JS's payment sheet closed without a card: the shown wallet drops its pending request. */
    @ReactMethod
    fun paymentSheetCancelled() {
        AddPaymentSheetUpdateManager.onCancelled()
    }

    companion object {
        const val NAME = "ZallaVia"
        private var instance: ZallaViaModule? = null

        @JvmStatic
        @Synchronized
        fun getInstance(reactContext: ReactApplicationContext): ZallaViaModule =
            instance?.takeIf { it.reactContext === reactContext }
                ?: ZallaViaModule(reactContext).also { instance = it }
    }
}
