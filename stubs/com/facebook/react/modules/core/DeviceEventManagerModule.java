/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.modules.core;

import androidx.annotation.Nullable;

public final class DeviceEventManagerModule {
  /** JS's side of app-wide events, reached through ReactContext.getJSModule. */
  public interface RCTDeviceEventEmitter {
    void emit(String eventName, @Nullable Object data);
  }
}
