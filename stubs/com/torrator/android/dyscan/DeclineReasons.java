/* Stand-in for the card scanner SDK, which drives a camera (a device): presentCard plays the camera. */
package com.torrator.android.dyscan;

/** Why a scan may be declined; the stand-in checks only the number against the expected one. */
public class DeclineReasons {
  private final boolean numberMismatch;

  DeclineReasons(boolean numberMismatch) {
    this.numberMismatch = numberMismatch;
  }

  public boolean isNumberMismatch() { return numberMismatch; }

  public boolean isFormatMismatch() { return false; }

  public boolean isGeneratedImage() { return false; }

  public boolean isRateLimited() { return false; }

  public boolean isTamperedFeatures() { return false; }
}
