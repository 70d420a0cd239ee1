/* Stand-in for the card scanner SDK, which drives a camera (a device): presentCard plays the camera. */
package com.torrator.android.dyscan;

public class DyScanProgressUpdate {
  private final String lastFourDigits;
  private final String network;

  DyScanProgressUpdate(String lastFourDigits, String network) {
    this.lastFourDigits = lastFourDigits;
    this.network = network;
  }

  public String getLastFourDigits() { return lastFourDigits; }

  public String getNetwork() { return network; }
}
