package com.torrator.dyscan.reactnative;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class Utils {
    /** Sends a view's event to JS, where it reaches the prop registered under the event's name. */
    public static void dispatchEvent(ReactContext context, int viewId, String eventName, @Nullable WritableMap event) {
        context.getJSModule(RCTEventEmitter.class).receiveEvent(viewId, eventName, event);
    }
}
