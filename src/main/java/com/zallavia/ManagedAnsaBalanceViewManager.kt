/*
 * Exposes ManagedAnsaBalanceView to React Native as a native component registered under NAME.
 * React calls one @ReactProp setter per prop, and each setter copies the raw value onto the view.
 * A null view is ignored. createViewInstance builds each view with the themed context and the
 * application context held by this manager.
 */
package com.zallavia

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

@ReactModule(name = ManagedAnsaBalanceViewManager.NAME)
class ManagedAnsaBalanceViewManager(
    val reactContext: ReactApplicationContext,
) : ManagedAnsaBalanceViewManagerSpec<ManagedAnsaBalanceView>() {

    override fun getName(): String {
        return NAME
    }

    @ReactProp(name = "merchantId")
    override fun setMerchantId(view: ManagedAnsaBalanceView?, value: String?) {
        view?.merchantId = value
    }

    @ReactProp(name = "customerId")
    override fun setCustomerId(view: ManagedAnsaBalanceView?, value: String?) {
        view?.customerId = value
    }

    /**
     * Boolean props arrive as primitives, so an omitted prop reaches the view as false.
     */
    @ReactProp(name = "emitGoBackEvents")
    override fun setEmitGoBackEvents(view: ManagedAnsaBalanceView?, value: Boolean) {
        view?.emitGoBackEvents = value
    }

    @ReactProp(name = "emitSelectPaymentSourceSheetEvents")
    override fun setEmitSelectPaymentSourceSheetEvents(view: ManagedAnsaBalanceView?, value: Boolean) {
        view?.emitSelectPaymentSourceSheetEvents = value
    }

    @ReactProp(name = "emitShowPaymentSourceSheetEvents")
    override fun setEmitShowPaymentSourceSheetEvents(view: ManagedAnsaBalanceView?, value: Boolean) {
        view?.emitShowPaymentSourceSheetEvents = value
    }

    /**
     * The map is passed on unparsed, and a null map is assigned as null.
     */
    @ReactProp(name = "appearance")
    override fun setAppearance(view: ManagedAnsaBalanceView?, value: ReadableMap?) {
        view?.appearance = value
    }

    @ReactProp(name = "termsAndConditions")
    override fun setTermsAndConditions(view: ManagedAnsaBalanceView?, value: ReadableMap?) {
        view?.termsAndConditions = value
    }

    /**
     * The view also receives reactContext, so it can reach the application-wide context, not only
     * the themed one.
     */
    override fun createViewInstance(context: ThemedReactContext): ManagedAnsaBalanceView {
        return ManagedAnsaBalanceView(context, reactContext)
    }

    companion object {
        /**
         * Must equal the component name used from JavaScript.
         */
        const val NAME = "ManagedAnsaBalanceView"
    }
}
