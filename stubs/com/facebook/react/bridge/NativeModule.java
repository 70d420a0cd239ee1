/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
