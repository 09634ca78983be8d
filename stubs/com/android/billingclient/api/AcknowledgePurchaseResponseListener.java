/* Stand-in for the Play Billing client (the Play Store cannot run here): it answers unpaid unless a test sets a purchase. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
