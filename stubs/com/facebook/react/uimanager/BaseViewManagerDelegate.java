/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.uimanager;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode>>
    implements ViewManagerDelegate<T> {
  protected final U mViewManager;

  public BaseViewManagerDelegate(U viewManager) {
    mViewManager = viewManager;
  }

  /** The common view props (layout, opacity, ...) are React Native's own; the stand-in applies none. */
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
  }
}
