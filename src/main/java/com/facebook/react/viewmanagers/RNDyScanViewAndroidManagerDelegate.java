/*
 * Routes props and commands that arrive by name for the RNDyScanViewAndroid component onto the
 * typed setters and command methods of a manager U, which must be both a BaseViewManager and an
 * RNDyScanViewAndroidManagerInterface. setProperty converts each raw value, choosing a default
 * when the value is null, and passes any unrecognised name to the base delegate. receiveCommand
 * maps three command names to manager calls.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class RNDyScanViewAndroidManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & RNDyScanViewAndroidManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  /**
   * The manager is stored as mViewManager in the base delegate, and every case below calls into
   * it.
   */
  public RNDyScanViewAndroidManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    // A null value means the prop was removed or never set, so each case substitutes a default.
    // These defaults match the defaultBoolean and defaultFloat values on the manager's @ReactProp
    // setters; for example, bgOpacity falls back to 0.5f and cornerThickness to 15f.
    switch (propName) {
      case "awaitScanStorage":
        mViewManager.setAwaitScanStorage(view, value == null ? false : (boolean) value);
        break;
      case "bgOpacity":
        // Numeric props arrive as Double and are narrowed to float. A value of any other type
        // would throw ClassCastException at this cast.
        mViewManager.setBgOpacity(view, value == null ? 0.5f : ((Double) value).floatValue());
        break;
      case "cornerInactiveColor":
        // String props keep null instead of taking a default. The manager's color setters treat
        // null as leaving the current color unchanged.
        mViewManager.setCornerInactiveColor(view, value == null ? null : (String) value);
        break;
      case "lightTorchWhenDark":
        mViewManager.setLightTorchWhenDark(view, value == null ? true : (boolean) value);
        break;
      case "needsReview":
        mViewManager.setNeedsReview(view, value == null ? false : (boolean) value);
        break;
      case "enableSidewaysScanning":
        mViewManager.setEnableSidewaysScanning(view, value == null ? false : (boolean) value);
        break;
      case "vibrateOnCompletion":
        mViewManager.setVibrateOnCompletion(view, value == null ? true : (boolean) value);
        break;
      case "bgColor":
        mViewManager.setBgColor(view, value == null ? null : (String) value);
        break;
      case "cornerThickness":
        mViewManager.setCornerThickness(view, value == null ? 15f : ((Double) value).floatValue());
        break;
      case "expectedLastFourDigits":
        mViewManager.setExpectedLastFourDigits(view, value == null ? null : (String) value);
        break;
      case "cornerCompletedColor":
        mViewManager.setCornerCompletedColor(view, value == null ? null : (String) value);
        break;
      case "showTorratorLogo":
        mViewManager.setShowTorratorLogo(view, value == null ? true : (boolean) value);
        break;
      case "showCorners":
        mViewManager.setShowCorners(view, value == null ? true : (boolean) value);
        break;
      case "expectedBIN":
        mViewManager.setExpectedBIN(view, value == null ? null : (String) value);
        break;
      case "showCardOverlay":
        mViewManager.setShowCardOverlay(view, value == null ? true : (boolean) value);
        break;
      // Names not listed here, such as the common view props that BaseViewManagerDelegate handles,
      // go to the base class.
      default:
        super.setProperty(view, propName, value);
    }
  }

  @Override
  public void receiveCommand(T view, String commandName, @Nullable ReadableArray args) {
    // Commands are matched by name here. The manager's own receiveCommand matches the numeric ids
    // from getCommandsMap instead, and both paths end in the same three manager methods. Unknown
    // names do nothing.
    switch (commandName) {
      case "onPermissionsGranted":
        mViewManager.onPermissionsGranted(view);
        break;
      case "shutdown":
        mViewManager.shutdown(view);
        break;
      case "onResume":
        mViewManager.onResume(view);
        break;
      default:
      }
  }
}
