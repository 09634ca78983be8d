/* Stand-in for the Play Billing client (the Play Store cannot run here): it answers unpaid unless a test sets a purchase. */
package com.android.billingclient.api;

import java.util.List;

/** A purchase that a test hands to BillingClient.setPurchases; it is never made by a billing flow. */
public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private boolean acknowledged;

    public Purchase(List<String> products, String purchaseToken) {
        this.products = products;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Always PURCHASED in this stub, since PurchaseState holds no other value; in Play Billing a
     * purchase can also be pending or in an unspecified state.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }
}
