/* Stand-in for the card scanner SDK, which drives a camera (a device): presentCard plays the camera. */
package com.torrator.android.dyscan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The scanner's view. Its camera runs once permissions are granted and the view is resumed, until
 * it is paused or destroyed; only then does a presented card give progress and a result.
 */
public class DyScanView extends View {
  /** Reason given to onFailure when the presented number can't be read. */
  public static final int FAILURE_UNREADABLE = 1;

  public interface DyScanResultListener {
    void onSuccess(CreditCard creditCard);

    void onFailure(int reason);

    void onProgressUpdate(DyScanProgressUpdate progress);
  }

  private DyScanResultListener resultListener;
  private boolean permissionsGranted;
  private boolean resumed;
  private boolean destroyed;
  private boolean isReactNative;
  private boolean awaitScanStorage;
  private boolean sidewaysScanningEnabled;
  private boolean showCorners = true;
  private float cornerThickness = 15f;
  private int cornerInactiveColor = 0xFFFFFFFF;
  private int cornerCompletedColor = 0xFF00C853;
  private int bgColor = 0xFF000000;
  private int bgOpacity = 127;
  private boolean showTorratorLogo = true;
  private boolean lightTorchWhenDark = true;
  private boolean vibrateOnCompletion = true;
  private boolean showCardOverlay = true;
  private boolean needsReview;
  private @Nullable String expectedBIN;
  private @Nullable String expectedLastFourDigits;

  public DyScanView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setResultListener(DyScanResultListener listener) { resultListener = listener; }

  public void setIsReactNative(boolean isReactNative) { this.isReactNative = isReactNative; }

  public void setAwaitScanStorage(boolean await) { awaitScanStorage = await; }

  public void setSidewaysScanningEnabled(boolean enabled) { sidewaysScanningEnabled = enabled; }

  public void setShowCorners(boolean show) { showCorners = show; }

  public void setCornerThickness(float thickness) { cornerThickness = thickness; }

  public void setCornerInactiveColor(int color) { cornerInactiveColor = color; }

  public void setCornerCompletedColor(int color) { cornerCompletedColor = color; }

  public void setBgColor(int color) { bgColor = color; }

  public void setBgOpacity(int alpha) { bgOpacity = alpha; }

  public void setShowTorratorLogo(boolean show) { showTorratorLogo = show; }

  public void setLightTorchWhenDark(boolean light) { lightTorchWhenDark = light; }

  public void setVibrateOnCompletion(boolean vibrate) { vibrateOnCompletion = vibrate; }

  public void setShowCardOverlay(boolean show) { showCardOverlay = show; }

  public void setNeedsReview(boolean review) { needsReview = review; }

  public void setExpectedBIN(@Nullable String bin) { expectedBIN = bin; }

  public void setExpectedLastFourDigits(@Nullable String lastFour) { expectedLastFourDigits = lastFour; }

  public boolean getShowCorners() { return showCorners; }

  public float getCornerThickness() { return cornerThickness; }

  public int getCornerInactiveColor() { return cornerInactiveColor; }

  public int getBgColor() { return bgColor; }

  public int getBgOpacity() { return bgOpacity; }

  public void onPermissionsGranted() { permissionsGranted = true; }

  public void onResume() { resumed = true; }

  public void onPause() { resumed = false; }

  public void onDestroy() { destroyed = true; }

  public boolean isCameraRunning() {
    return permissionsGranted && resumed && !destroyed;
  }

  /** The camera sees a card: progress first, then the card, or a failure for an unreadable number. */
  public void presentCard(String cardNumber, int expiryMonth, int expiryYear) {
    if (!isCameraRunning() || resultListener == null) return;
    String digits = cardNumber.replace(" ", "");
    if (!digits.matches("\\d{12,19}")) {
      resultListener.onFailure(FAILURE_UNREADABLE);
      return;
    }
    String lastFour = digits.substring(digits.length() - 4);
    resultListener.onProgressUpdate(new DyScanProgressUpdate(lastFour, network(digits)));
    boolean mismatch = (expectedBIN != null && !digits.startsWith(expectedBIN))
        || (expectedLastFourDigits != null && !lastFour.equals(expectedLastFourDigits));
    resultListener.onSuccess(new CreditCard(digits, expiryMonth, expiryYear, new DeclineReasons(mismatch)));
  }

  private static String network(String digits) {
    if (digits.startsWith("4")) return "Visa";
    if (digits.matches("5[1-5].*|2[2-7].*")) return "Mastercard";
    if (digits.matches("3[47].*")) return "Amex";
    if (digits.matches("6011.*|65.*")) return "Discover";
    return "Unknown";
  }
}
