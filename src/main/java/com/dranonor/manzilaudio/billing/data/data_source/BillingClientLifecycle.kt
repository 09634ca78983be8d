/*
 * Keeps a billing connection and mirrors the user's products and purchases for observers.
 * Constructing it starts the connection, and a successful setup queries details for both id lists
 * and then the owned purchases. Details are merged into one map and posted as LiveData, while
 * purchases replace a StateFlow and any purchased but unacknowledged ones are acknowledged.
 * launchBillingFlow reads the posted details, so a purchase can start only after they have
 * arrived.
 */
package com.dranonor.manzilaudio.billing.data.data_source

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * retryAttempts goes 0→1→2→3 over consecutive failures, and at 3 the next failure gives up. That
 * allows the first connect plus three retries.
 */
private const val MAX_RETRY_ATTEMPT = 3
private const val TAG = "BillingLifecycle"

/**
 * Connects to billing when created, then keeps the product details and the user's purchases.
 * A failed connection is retried at most MAX_RETRY_ATTEMPT times, as BillingResponse classes it.
 */
class BillingClientLifecycle(
    application: Application,
    externalScope: CoroutineScope,
    private val subscriptionProductIds: Array<String>,
    private val inAppProductIds: Array<String>
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Only processPurchases writes this, and it replaces the whole list each time.
     */
    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())

    /** Every purchase the user owns, subscriptions and one-time products alike. */
    val purchases: StateFlow<List<Purchase>> = _purchases.asStateFlow()

    /** Each product id to its details; null for an id billing does not know. */
    val productsWithProductDetails = MutableLiveData<Map<String, ProductDetails?>>()

    /**
     * Filled by both the SUBS and the INAPP detail queries, in insertion order, and guarded by
     * synchronized because each query has its own callback.
     */
    private val productDetails = LinkedHashMap<String, ProductDetails?>()
    /**
     * Reset to 0 only by a successful setup.
     */
    private var retryAttempts = 0

    /**
     * Passing this as the listener routes purchase results to onPurchasesUpdated. The client must
     * be declared above init so it exists when init connects.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val response = BillingResponse(billingResult.responseCode)
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        when {
            response.isOk -> {
                // A connection that succeeds again after dropping gets the full retry budget.
                retryAttempts = 0
                queryProductDetails(BillingClient.ProductType.SUBS, subscriptionProductIds)
                queryProductDetails(BillingClient.ProductType.INAPP, inAppProductIds)
                queryPurchases()
            }
            // Only recoverable codes retry; any other failure is logged and billing stays
            // unconnected.
            response.isRecoverableError -> retryConnection()
            else -> Log.e(TAG, "Billing unavailable: ${billingResult.debugMessage}")
        }
    }

    override fun onBillingServiceDisconnected() {
        retryConnection()
    }

    private fun retryConnection() {
        if (retryAttempts >= MAX_RETRY_ATTEMPT) {
            Log.e(TAG, "Billing connection retried $retryAttempts times; giving up")
            return
        }
        retryAttempts++
        billingClient.startConnection(this)
    }

    /**
     * Builds one product entry per requested id, all with the same productType.
     */
    private fun queryProductDetails(productType: String, productIds: Array<String>) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Product details not found: ${billingResult.debugMessage}")
                return@queryProductDetailsAsync
            }
            // Ids that billing did not return map to null, so every requested id appears in the
            // map.
            val found = productDetailsList.associateBy { it.productId }
            synchronized(productDetails) {
                productIds.forEach { productDetails[it] = found[it] }
                // A toMap snapshot is posted so later merges do not change what observers hold.
                // postValue delivers it asynchronously.
                productsWithProductDetails.postValue(productDetails.toMap())
            }
        }
    }

    /** Asks billing for the subscriptions, then the one-time products, the user owns. */
    private fun queryPurchases() {
        // The in-app query runs only after the subscription query succeeds. If either fails, the
        // current purchases stay as they are.
        billingClient.queryPurchasesAsync(purchasesParams(BillingClient.ProductType.SUBS)) { subsResult, subs ->
            if (subsResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            billingClient.queryPurchasesAsync(purchasesParams(BillingClient.ProductType.INAPP)) { inAppResult, inApps ->
                if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK) processPurchases(subs + inApps)
            }
        }
    }

    private fun purchasesParams(productType: String) =
        QueryPurchasesParams.newBuilder().setProductType(productType).build()

    /** A purchase update refreshes the owned purchases; other answers leave them as they are. */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val response = BillingResponse(billingResult.responseCode)
        // The full owned list is queried again instead of using the purchases passed in.
        if (response.isOk || response.canFailGracefully) {
            queryPurchases()
        } else {
            Log.i(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        _purchases.value = purchases
        // Only PURCHASED ones are acknowledged, so pending purchases wait for a later refresh.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
            .forEach { purchase ->
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) {
                    Log.d(TAG, "acknowledgePurchase: ${it.responseCode} ${it.debugMessage}")
                }
            }
    }

    /** Starts the purchase of productId; a subscription is bought through its first offer. */
    fun launchBillingFlow(activity: Activity, productId: String) {
        // This is null until the first details post lands, so an early call logs and returns.
        val details = productsWithProductDetails.value?.get(productId)
        if (details == null) {
            Log.e(TAG, "No product details for $productId")
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // One-time products have no offer details and get no offer token.
        details.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        val result = billingClient.launchBillingFlow(activity, params)
        Log.d(TAG, "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
    }
}
