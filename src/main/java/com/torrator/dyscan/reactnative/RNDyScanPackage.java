/*
 * Registers the scanner with React Native. It exposes no native modules and one view manager, a
 * new RNDyScanViewManager on each call, so JS reaches the scanner through its view's props,
 * commands and events.
 */
package com.torrator.dyscan.reactnative;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class RNDyScanPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager<?, ?>> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.singletonList(new RNDyScanViewManager());
    }
}
