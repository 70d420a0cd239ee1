/*
 * Registers the wallet with React Native. The module comes from ZallaViaModule.getInstance, so
 * repeated calls with one context give the same module, while each call makes a new view manager.
 */
package com.zallavia

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ZallaViaPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(ZallaViaModule.getInstance(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(ManagedAnsaBalanceViewManager(reactContext))
}
