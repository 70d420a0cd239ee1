/*
 * Gives the wallet's view manager one abstract setter per prop. Each takes the view, which may be
 * null, and the new value; appearance and termsAndConditions arrive as nested maps, and the others
 * as strings or booleans.
 */
package com.zallavia

import android.view.View
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager

/**
 * The props of ManagedAnsaBalanceView that JS may set.
 */
abstract class ManagedAnsaBalanceViewManagerSpec<T : View> : SimpleViewManager<T>() {
    abstract fun setMerchantId(view: T?, value: String?)

    abstract fun setCustomerId(view: T?, value: String?)

    abstract fun setEmitGoBackEvents(view: T?, value: Boolean)

    abstract fun setEmitSelectPaymentSourceSheetEvents(view: T?, value: Boolean)

    abstract fun setEmitShowPaymentSourceSheetEvents(view: T?, value: Boolean)

    abstract fun setAppearance(view: T?, value: ReadableMap?)

    abstract fun setTermsAndConditions(view: T?, value: ReadableMap?)
}
