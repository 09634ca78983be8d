/*
 * Contract for billing used by the UI: observe purchases and per-id product details, which may be
 * null, and start a purchase from an Activity.
 */
package com.dranonor.manzilaudio.billing.domain.repository

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {
    fun getPurchases(): StateFlow<List<Purchase>>
    fun getProductsWithProductDetails(): MutableLiveData<Map<String, ProductDetails?>>
    fun subscribeOrBuyProduct(activity: Activity, productId: String)
}
