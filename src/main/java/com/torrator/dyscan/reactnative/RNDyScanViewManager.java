/*
 * Exposes DyScanView to React Native as the native component RNDyScanViewAndroid.
 * createViewInstance builds each view in React Native mode and attaches a listener that turns scan
 * results and progress into event maps. These are dispatched under the two event names registered
 * in getExportedCustomDirectEventTypeConstants. Props reach the @ReactProp setters either directly
 * or through the delegate held in mDelegate. Commands arrive either by name through that delegate
 * or by numeric id through receiveCommand, and both routes share onPermissionsGranted, onResume
 * and shutdown.
 */
package com.torrator.dyscan.reactnative;

import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrator.android.dyscan.CreditCard;
import com.torrator.android.dyscan.DeclineReasons;
import com.torrator.android.dyscan.DyScanProgressUpdate;
import com.torrator.android.dyscan.DyScanView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManagerDelegate;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.viewmanagers.RNDyScanViewAndroidManagerDelegate;
import com.facebook.react.viewmanagers.RNDyScanViewAndroidManagerInterface;

import java.util.Map;

public class RNDyScanViewManager
        extends SimpleViewManager<DyScanView>
    implements RNDyScanViewAndroidManagerInterface<DyScanView> {

    /**
     * Built once in the constructor around this manager. getDelegate hands it to React Native so
     * props and named commands can be routed through it.
     */
    private final ViewManagerDelegate<DyScanView> mDelegate;

    private static final String TAG = "RNDyScanViewAndroid";

    public static final String REACT_CLASS = "RNDyScanViewAndroid";
    /**
     * These ids are published by getCommandsMap and switched on in receiveCommand, so each value
     * must stay distinct.
     */
    private static final int COMMAND_ON_PERMISSIONS_GRANTED = 1;
    private static final int COMMAND_ON_RESUME = 2;
    private static final int COMMAND_SHUTDOWN = 3;

    public RNDyScanViewManager() {
        mDelegate = new RNDyScanViewAndroidManagerDelegate<>(this);
    }

    @Nullable
    @Override
    protected ViewManagerDelegate<DyScanView> getDelegate() {
        return mDelegate;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public DyScanView createViewInstance(@NonNull ThemedReactContext context) {
        // The view is created from code with a null AttributeSet. React Native mode is switched on
        // before the listener is attached or any prop is applied.
        final DyScanView view = new DyScanView(context, null);
        view.setIsReactNative(true);

        // The listener captures context and view, so every callback addresses its event to this
        // view's tag via view.getId().
        view.setResultListener(new DyScanView.DyScanResultListener() {
            @Override
            public void onSuccess(CreditCard creditCard) {
                Log.d(TAG, "DYS onSuccess");
                WritableMap event = Arguments.createMap();
                event.putString("scanId", creditCard.getScanId());
                event.putString("payloadId", creditCard.getPayloadId());
                event.putString("cardNumber", creditCard.getCardNumber());
                event.putInt("expiryMonth", creditCard.getExpiryMonth());
                event.putInt("expiryYear", creditCard.getExpiryYear());
                event.putDouble("timestamp", creditCard.getTimestamp());
                event.putString("cardOrientation", creditCard.getCardOrientation());
                event.putBoolean("isFraud", creditCard.isFraud());

                DeclineReasons result = creditCard.getDeclineReasons();

                // The declineReasons key is always present. When getDeclineReasons returns null,
                // an empty map is sent, so JavaScript sees {} rather than a missing key.
                WritableMap reasons =  Arguments.createMap();

                if(result != null) {
                    reasons.putBoolean("formatMismatch", result.isFormatMismatch());
                    reasons.putBoolean("numberMismatch", result.isNumberMismatch());
                    reasons.putBoolean("generatedImage", result.isGeneratedImage());
                    reasons.putBoolean("rateLimited", result.isRateLimited());
                    reasons.putBoolean("tamperedFeatures", result.isTamperedFeatures());
                }
                event.putMap("declineReasons", reasons);

                Utils.dispatchEvent(context, view.getId(), "scanCallback", event);
            }

            @Override
            public void onFailure(int reason) {
                Log.d(TAG, "DYS onFailure reason: " + reason);
                // A failure reuses the scanCallback name with a null payload, so a failure is told
                // apart from a success by the missing card data. The reason code reaches only the
                // log.
                Utils.dispatchEvent(context, view.getId(), "scanCallback", null);
            }

            @Override
            public void onProgressUpdate(DyScanProgressUpdate progress) {
                Log.d(TAG,
                        "DYS onProgressUpdate lastFourDigits: " + progress.getLastFourDigits() +
                                " cardNetwork: " + progress.getNetwork());
                WritableMap event = Arguments.createMap();
                event.putString("lastFourDigits", progress.getLastFourDigits());
                event.putString("cardNetwork", progress.getNetwork());

                // Progress uses its own event name, so partial results never arrive through
                // scanCallback.
                Utils.dispatchEvent(context, view.getId(), "handleScanUpdatesCallback", event);
            }
        });

        return view;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // The names here must match the ones the delegate's receiveCommand recognises, so both
        // command paths reach the same methods.
        return MapBuilder.of(
                "onPermissionsGranted", COMMAND_ON_PERMISSIONS_GRANTED,
                "onResume", COMMAND_ON_RESUME,
                "shutdown", COMMAND_SHUTDOWN
        );

    }

    @Override
    public void receiveCommand(@NonNull DyScanView root, int commandId, @Nullable ReadableArray args) {
        Log.d(TAG, "received command " + commandId);
        // An id not listed in getCommandsMap falls through the switch and is only logged above.
        switch (commandId) {
            case COMMAND_ON_RESUME:
                onResume(root);
                break;

            case COMMAND_ON_PERMISSIONS_GRANTED:
                onPermissionsGranted(root);
                break;

            case COMMAND_SHUTDOWN:
                shutdown(root);
                break;
        }
    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Registers both events as direct, non-bubbling events. Each registrationName is the
        // JavaScript prop that receives the event, for example a scanCallback prop on the
        // component.
        return MapBuilder.of(
        "scanCallback",
                MapBuilder.of("registrationName", "scanCallback"),
        "handleScanUpdatesCallback",
                MapBuilder.of("registrationName", "handleScanUpdatesCallback"));
    }

    @ReactProp(name = "awaitScanStorage", defaultBoolean = false)
    public void setAwaitScanStorage(DyScanView view, boolean awaitScanStorage) {
        view.setAwaitScanStorage(awaitScanStorage);
    }

    @ReactProp(name = "enableSidewaysScanning", defaultBoolean = false)
    public void setEnableSidewaysScanning(DyScanView view, boolean enableSidewaysScanning) {
        view.setSidewaysScanningEnabled(enableSidewaysScanning);
    }

    @ReactProp(name = "showCorners", defaultBoolean = true)
    public void setShowCorners(DyScanView view, boolean showCorners) {
        view.setShowCorners(showCorners);
    }

    @ReactProp(name = "cornerThickness", defaultFloat = 15.f)
    public void setCornerThickness(DyScanView view, float cornerThickness) {
        view.setCornerThickness(cornerThickness);
    }

    @ReactProp(name = "cornerInactiveColor")
    public void setCornerInactiveColor(DyScanView view, @Nullable String color) {
        // colorToInt returns null for a null or unparseable string, and in that case the view
        // keeps its current corner color.
        Integer colorInt = colorToInt(color);
        if (colorInt != null) {
            view.setCornerInactiveColor(colorInt);
        }
    }

    @ReactProp(name = "cornerCompletedColor")
    public void setCornerCompletedColor(DyScanView view, @Nullable String color) {
        Integer colorInt = colorToInt(color);
        if (colorInt != null) {
            view.setCornerCompletedColor(colorInt);
        }
    }

    @ReactProp(name = "bgColor")
    public void setBgColor(DyScanView view, @Nullable String color) {
        Integer colorInt = colorToInt(color);
        if (colorInt != null) {
            view.setBgColor(colorInt);
        }
    }

    @ReactProp(name = "showTorratorLogo", defaultBoolean = true)
    public void setShowTorratorLogo(DyScanView view, boolean showTorratorLogo) {
        view.setShowTorratorLogo(showTorratorLogo);
    }

    @ReactProp(name = "bgOpacity", defaultFloat = 0.5f)
    public void setBgOpacity(DyScanView view, float bgOpacity) {
        // The prop is a 0–1 fraction but the view takes a 0–255 alpha. The int cast truncates, so
        // the default 0.5 gives 127 (from 127.5) and 1.0 gives 255.
        int bgAlpha = (int) (255 * bgOpacity);
        view.setBgOpacity(bgAlpha);
    }

    @ReactProp(name = "lightTorchWhenDark", defaultBoolean = true)
    public void setLightTorchWhenDark(DyScanView view, boolean lightTorchWhenDark) {
        view.setLightTorchWhenDark(lightTorchWhenDark);
    }

    @ReactProp(name = "vibrateOnCompletion", defaultBoolean = true)
    public void setVibrateOnCompletion(DyScanView view, boolean vibrateOnCompletion) {
        view.setVibrateOnCompletion(vibrateOnCompletion);
    }

    @ReactProp(name = "showCardOverlay", defaultBoolean = true)
    public void setShowCardOverlay(DyScanView view, boolean showCardOverlay) {
        view.setShowCardOverlay(showCardOverlay);
    }

    @ReactProp(name = "expectedBIN")
    public void setExpectedBIN(DyScanView view, @Nullable String BIN) {
        // Unlike the color props, expectedBIN and expectedLastFourDigits are passed straight
        // through, null included.
        view.setExpectedBIN(BIN);
    }

    @ReactProp(name = "expectedLastFourDigits")
    public void setExpectedLastFourDigits(DyScanView view, @Nullable String lastFourDigits) {
        view.setExpectedLastFourDigits(lastFourDigits);
    }

    @ReactProp(name = "needsReview", defaultBoolean = false)
    public void setNeedsReview(DyScanView view, boolean needsReview) {
        view.setNeedsReview(needsReview);
    }

    @Override
    public void onPermissionsGranted(DyScanView view) {
        view.onPermissionsGranted();
    }

    @Override
    public void onResume(DyScanView view) {
        view.onResume();
    }

    @Override
    public void shutdown(DyScanView view) {
        // The view is paused before it is destroyed, which follows the Android lifecycle order.
        view.onPause();
        view.onDestroy();
    }

    @Nullable
    private static Integer colorToInt(@Nullable String color) {
        if (color == null) { return null; }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException ex) {
            Log.d("DYS", "Failed to parse color " + color);
            return null;
        }
    }
}
