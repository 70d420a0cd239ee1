/* Stand-in for the card scanner SDK, which drives a camera (a device): presentCard plays the camera. */
package com.torrator.android.dyscan;

import java.util.UUID;

public class CreditCard {
  private final String scanId = UUID.randomUUID().toString();
  private final String payloadId = UUID.randomUUID().toString();
  private final long timestamp = System.currentTimeMillis();
  private final String cardNumber;
  private final int expiryMonth;
  private final int expiryYear;
  private final DeclineReasons declineReasons;

  CreditCard(String cardNumber, int expiryMonth, int expiryYear, DeclineReasons declineReasons) {
    this.cardNumber = cardNumber;
    this.expiryMonth = expiryMonth;
    this.expiryYear = expiryYear;
    this.declineReasons = declineReasons;
  }

  public String getScanId() { return scanId; }

  public String getPayloadId() { return payloadId; }

  public String getCardNumber() { return cardNumber; }

  public int getExpiryMonth() { return expiryMonth; }

  public int getExpiryYear() { return expiryYear; }

  public long getTimestamp() { return timestamp; }

  public String getCardOrientation() { return "horizontal"; }

  /** A card with a decline reason is taken for a fraud. */
  public boolean isFraud() { return declineReasons.isNumberMismatch(); }

  public DeclineReasons getDeclineReasons() { return declineReasons; }
}
