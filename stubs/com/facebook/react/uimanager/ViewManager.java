/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.uimanager;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Besides the members a view manager overrides, it does React Native's own work: create a view
 * with its id, apply a props map (through the delegate, else the @ReactProp setters) and send a
 * command by name.
 */
public abstract class ViewManager<T extends View, C> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  protected @Nullable ViewManagerDelegate<T> getDelegate() {
    return null;
  }

  public @Nullable Map<String, Integer> getCommandsMap() {
    return null;
  }

  public @Nullable Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return null;
  }

  public void receiveCommand(T root, int commandId, @Nullable ReadableArray args) {
  }

  public void receiveCommand(T root, String commandId, @Nullable ReadableArray args) {
    ViewManagerDelegate<T> delegate = getDelegate();
    if (delegate != null) {
      delegate.receiveCommand(root, commandId, args);
    }
  }

  public T createView(int reactTag, ThemedReactContext reactContext, @Nullable ReadableMap props) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    if (props != null) {
      updateProperties(view, props);
    }
    return view;
  }

  public void updateProperties(T view, ReadableMap props) {
    ViewManagerDelegate<T> delegate = getDelegate();
    for (Map.Entry<String, Object> prop : props.toHashMap().entrySet()) {
      if (delegate != null) {
        delegate.setProperty(view, prop.getKey(), prop.getValue());
      } else {
        setByReactProp(view, prop.getKey(), prop.getValue());
      }
    }
  }

  private void setByReactProp(T view, String name, @Nullable Object value) {
    for (Method setter : getClass().getMethods()) {
      ReactProp prop = setter.getAnnotation(ReactProp.class);
      if (setter.isBridge() || prop == null || !prop.name().equals(name)) continue;
      Class<?> type = setter.getParameterTypes()[1];
      if (type == boolean.class) {
        value = value == null ? prop.defaultBoolean() : value;
      } else if (type == float.class) {
        value = value == null ? prop.defaultFloat() : ((Number) value).floatValue();
      }
      try {
        setter.invoke(this, view, value);
      } catch (IllegalAccessException | InvocationTargetException e) {
        throw new RuntimeException("Setting prop " + name + " failed", e);
      }
    }
  }
}
