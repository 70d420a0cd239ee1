/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.HashMap;

/** A JS object: a missing key reads as null, except for getInt, which throws. */
public interface ReadableMap {
  @Nullable String getString(String name);

  int getInt(String name);

  @Nullable ReadableMap getMap(String name);

  HashMap<String, Object> toHashMap();
}
