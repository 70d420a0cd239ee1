/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.uimanager.events;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;

/** JS's side of view events, reached through ReactContext.getJSModule. */
public interface RCTEventEmitter {
  void receiveEvent(int targetTag, String eventName, @Nullable WritableMap event);
}
