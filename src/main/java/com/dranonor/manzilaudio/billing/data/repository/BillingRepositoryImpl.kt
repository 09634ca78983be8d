/*
 * Delegates every billing call to one BillingClientLifecycle: purchases and product details are
 * read straight from it, and purchase requests go to its billing flow. The companion keeps the
 * product ids in a subscription list and a separate in-app list. getInstance hands both lists to a
 * new client.
 */
package com.dranonor.manzilaudio.billing.data.repository

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dranonor.manzilaudio.MyApp
import com.dranonor.manzilaudio.billing.data.data_source.BillingClientLifecycle
import com.dranonor.manzilaudio.billing.domain.repository.BillingRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow

class BillingRepositoryImpl(private val billingClientLifecycle: BillingClientLifecycle) :
    BillingRepository {

    /**
     * Returns the client's own flow, not a snapshot, so collectors see each later emission.
     */
    override fun getPurchases(): StateFlow<List<Purchase>> = billingClientLifecycle.purchases

    /**
     * Hands out the client's mutable LiveData itself, so any caller can also write into it.
     */
    override fun getProductsWithProductDetails(): MutableLiveData<Map<String, ProductDetails?>> {
        return billingClientLifecycle.productsWithProductDetails
    }

    /**
     * The id is passed on unchecked; matching it to a product is left to the client.
     */
    override fun subscribeOrBuyProduct(activity: Activity, productId: String) {
        billingClientLifecycle.launchBillingFlow(activity, productId)
    }

    companion object {
        const val YEARLY_SUBS_PRODUCT_ID = "yearly_subscription"
        const val MONTHLY_SUBS_PRODUCT_ID = "monthly_subscription"
        const val LIFETIME_SUBS_ID = "lifetime_subs"
        /**
         * Monthly and yearly ids go in the subscription list, while the lifetime id is kept in the
         * in-app list below.
         */
        private val SUBS_PRODUCT_IDS = arrayOf(MONTHLY_SUBS_PRODUCT_ID, YEARLY_SUBS_PRODUCT_ID)
        private val IN_APP_PRODUCT_IDS = arrayOf(LIFETIME_SUBS_ID)

        /**
         * Returns the array itself, not a copy, so writes by a caller change the ids given to
         * later clients.
         */
        fun getSUBS_PRODUCT_IDS(): Array<String> {
            return SUBS_PRODUCT_IDS
        }

        fun getIN_APP_PRODUCT_IDS(): Array<String> {
            return IN_APP_PRODUCT_IDS
        }

        // Creates a new repository backed by its own billing client on a supervisor scope
        fun getInstance(): BillingRepository {
            return BillingRepositoryImpl(
                BillingClientLifecycle(
                    MyApp.application,
                    CoroutineScope(SupervisorJob() + Dispatchers.Default),
                    getSUBS_PRODUCT_IDS(),
                    getIN_APP_PRODUCT_IDS()
                )
            )
        }
    }
}
