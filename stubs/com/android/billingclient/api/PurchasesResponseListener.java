/* Stand-in for the Play Billing client (the Play Store cannot run here): it answers unpaid unless a test sets a purchase. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
