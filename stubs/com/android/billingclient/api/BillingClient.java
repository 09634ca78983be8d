/* Stand-in for the Play Billing client (the Play Store cannot run here): it answers unpaid unless a test sets a purchase. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers on the main thread, as the Play Store does. What billing knows (products, purchases,
 * failed connections) is empty unless a test's own call sets it; a billing flow buys nothing.
 */
public final class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String SUBS = "subs";
        String INAPP = "inapp";
    }

    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private static final Deque<Integer> setupResponses = new ArrayDeque<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();
    private static int connectionAttempts;
    private static String launchedProductId;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests: forgets every product, purchase, failure and client. */
    public static void reset() {
        products.clear();
        purchases.clear();
        setupResponses.clear();
        connectedClients.clear();
        connectionAttempts = 0;
        launchedProductId = null;
    }

    /** For tests: the products that billing knows. */
    public static void setProductDetails(ProductDetails... details) {
        for (ProductDetails d : details) {
            products.put(d.getProductId(), d);
        }
    }

    /** For tests: the purchases the user owns of one product type; connected clients are told. */
    public static void setPurchases(String productType, List<Purchase> owned) {
        purchases.put(productType, new ArrayList<>(owned));
        List<Purchase> all = new ArrayList<>();
        for (List<Purchase> list : purchases.values()) {
            all.addAll(list);
        }
        for (BillingClient client : new ArrayList<>(connectedClients)) {
            post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), all));
        }
    }

    /** For tests: the next connections fail with responseCode, this many times. */
    public static void failConnections(int responseCode, int times) {
        for (int i = 0; i < times; i++) {
            setupResponses.add(responseCode);
        }
    }

    public static int getConnectionAttempts() {
        return connectionAttempts;
    }

    /** The product of the last billing flow launched, or null. */
    public static String getLaunchedProductId() {
        return launchedProductId;
    }

    public void startConnection(BillingClientStateListener listener) {
        connectionAttempts++;
        Integer failure = setupResponses.poll();
        int code = failure == null ? BillingResponseCode.OK : failure;
        post(() -> {
            ready = code == BillingResponseCode.OK;
            if (ready) connectedClients.add(this);
            listener.onBillingSetupFinished(result(code));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = products.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        post(() -> listener.onProductDetailsResponse(readyResult(), ready ? found : new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>(purchases.getOrDefault(params.productType, new ArrayList<>()));
        post(() -> listener.onQueryPurchasesResponse(readyResult(), ready ? owned : new ArrayList<>()));
    }

    /**
     * Acknowledges even before setup succeeds, unlike Play Billing, which answers
     * SERVICE_DISCONNECTED when not ready.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (List<Purchase> list : purchases.values()) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledge();
                    code = BillingResponseCode.OK;
                }
            }
        }
        int answer = code;
        post(() -> listener.onAcknowledgePurchaseResponse(result(answer)));
    }

    /** Opens no purchase screen: the user is taken to have left it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        launchedProductId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return readyResult();
    }

    private BillingResult readyResult() {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "billing stand-in: " + code);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Records nothing; nothing later checks that it was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even with a null listener or without pending purchases enabled, unlike Play
         * Billing, whose build() throws IllegalArgumentException for these.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
