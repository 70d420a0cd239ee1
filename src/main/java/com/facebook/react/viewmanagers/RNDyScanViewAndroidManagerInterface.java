/*
 * Declares one setter per scanner prop and one method per command, each taking the view first. The
 * colour props and the expected digits arrive as nullable strings, bgOpacity and cornerThickness
 * as floats, and the rest as booleans.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The props and commands of RNDyScanViewAndroid, which RNDyScanViewAndroidManagerDelegate routes
 * by name to the view manager.
 */
public interface RNDyScanViewAndroidManagerInterface<T extends View> {
  void setAwaitScanStorage(T view, boolean value);
  void setBgOpacity(T view, float value);
  void setCornerInactiveColor(T view, @Nullable String value);
  void setLightTorchWhenDark(T view, boolean value);
  void setNeedsReview(T view, boolean value);
  void setEnableSidewaysScanning(T view, boolean value);
  void setVibrateOnCompletion(T view, boolean value);
  void setBgColor(T view, @Nullable String value);
  void setCornerThickness(T view, float value);
  void setExpectedLastFourDigits(T view, @Nullable String value);
  void setCornerCompletedColor(T view, @Nullable String value);
  void setShowTorratorLogo(T view, boolean value);
  void setShowCorners(T view, boolean value);
  void setExpectedBIN(T view, @Nullable String value);
  void setShowCardOverlay(T view, boolean value);
  /**
   * The three commands take no arguments; the manager test shows the camera starts after
   * onPermissionsGranted then onResume, and stops on shutdown.
   */
  void onPermissionsGranted(T view);
  void shutdown(T view);
  void onResume(T view);
}
