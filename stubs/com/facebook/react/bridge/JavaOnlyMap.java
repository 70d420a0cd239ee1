/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** A plain map on the Java side; numbers from JS are Doubles, objects are nested maps. */
public class JavaOnlyMap implements WritableMap {
  private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

  public static JavaOnlyMap of(Object... keysAndValues) {
    JavaOnlyMap map = new JavaOnlyMap();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.values.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  @Override public @Nullable String getString(String name) { return (String) values.get(name); }

  @Override public int getInt(String name) {
    if (!values.containsKey(name)) throw new IllegalArgumentException("No such key: " + name);
    return ((Number) values.get(name)).intValue();
  }

  @Override public @Nullable ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }

  @Override public HashMap<String, Object> toHashMap() { return new HashMap<>(values); }

  @Override public void putString(String key, @Nullable String value) { values.put(key, value); }

  @Override public void putInt(String key, int value) { values.put(key, (double) value); }

  @Override public void putDouble(String key, double value) { values.put(key, value); }

  @Override public void putBoolean(String key, boolean value) { values.put(key, value); }

  @Override public void putMap(String key, @Nullable ReadableMap value) { values.put(key, value); }

  @Override public String toString() { return values.toString(); }
}
