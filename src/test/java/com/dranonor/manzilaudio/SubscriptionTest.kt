/*
 * Tests the subscription screen and the billing connection against a BillingClient whose static
 * products, purchases and queued connection failures stay until reset() clears them, which is why
 * @Before resets first. The first test checks the three prices, the card and summary changes on
 * selection, and a launched monthly flow that leaves the user not ad-free because the flow is
 * always answered as cancelled. It then checks that the ad-free flag follows the purchases
 * reported. The second test builds BillingClientLifecycle directly after queued connection
 * failures and counts the attempts.
 */
package com.dranonor.manzilaudio

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.Purchase
import com.dranonor.manzilaudio.billing.data.data_source.BillingClientLifecycle
import com.dranonor.manzilaudio.utils.UserPreference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * One offer with one infinitely recurring phase at the given price; the offer token is the id
     * followed by "-offer".
     */
    private fun subscription(id: String, price: String) = ProductDetails(id, ProductType.SUBS, null, listOf(
        ProductDetails.SubscriptionOfferDetails("$id-offer", ProductDetails.PricingPhases(listOf(
            PricingPhase(price, ProductDetails.RecurrenceMode.INFINITE_RECURRING))))))

    /**
     * Kept as a field so the retry test can compare the returned details against this same object.
     */
    private val monthly = subscription("monthly_subscription", "$1.99")

    @Before
    fun billingKnowsThePlans() {
        BillingClient.reset()
        // Lifetime is an in-app product with a one-time offer, so a query for it only matches
        // under INAPP.
        BillingClient.setProductDetails(monthly, subscription("yearly_subscription", "$9.99"),
            ProductDetails("lifetime_subs", ProductType.INAPP, ProductDetails.OneTimePurchaseOfferDetails("$29.99"), null))
    }

    @Test
    fun plansShowPricesAndOnlyAPurchaseMakesTheUserAdFree() {
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.subscriptionFragment
        idle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        fun card(id: Int) = activity.findViewById<MaterialCardView>(id)
        val white = ContextCompat.getColor(app, R.color.white)
        val preference = UserPreference(app)

        assertEquals("$1.99", text(R.id.tv_monthly_subs_price))
        assertEquals("$9.99", text(R.id.tv_yearly_subs_price))
        assertEquals("$29.99", text(R.id.tv_lifetime_price))
        // Yearly is the plan selected at start: its card is white and the summary shows its yearly
        // price.
        assertEquals(white, card(R.id.layout_yearly).cardBackgroundColor.defaultColor)
        assertEquals(app.getString(R.string.regular_pricing_subs, "$9.99", "year"), text(R.id.tv_selected))

        card(R.id.layout_lifetime).performClick()
        assertEquals(white, card(R.id.layout_lifetime).cardBackgroundColor.defaultColor)
        assertEquals(preference.themeColorInt, card(R.id.layout_lifetime).strokeColorStateList!!.defaultColor)
        // The yearly card, no longer selected, falls back to seek_bg1.
        assertEquals(ContextCompat.getColor(app, R.color.seek_bg1), card(R.id.layout_yearly).cardBackgroundColor.defaultColor)
        assertEquals(app.getString(R.string.regular_pricing_lifetime, "$29.99"), text(R.id.tv_selected))

        card(R.id.layout_monthly).performClick()
        activity.findViewById<TextView>(R.id.button_subscribe).performClick()
        idle()
        // The flow only records the product and answers USER_CANCELED, so the ad-free flag stays
        // off.
        assertEquals("monthly_subscription", BillingClient.getLaunchedProductId())
        assertFalse(preference.isAdFree)

        val purchase = Purchase(listOf("monthly_subscription"), "token")
        // setPurchases posts onPurchasesUpdated to every connected client, and idle() delivers it.
        // The acknowledgement that follows goes through the same BillingClient, which marks the
        // purchase.
        BillingClient.setPurchases(ProductType.SUBS, listOf(purchase))
        idle()
        assertTrue(preference.isAdFree)
        assertTrue(purchase.isAcknowledged)
        // An empty SUBS list turns the flag off again, so ad-free follows the purchases currently
        // owned, not a past one.
        BillingClient.setPurchases(ProductType.SUBS, emptyList())
        idle()
        assertFalse(preference.isAdFree)
    }

    private fun connectAfterFailures(code: Int, failures: Int): BillingClientLifecycle {
        // Runs anything already queued on the main looper before the counters are reset, so
        // nothing queued earlier touches the attempt count measured afterwards.
        idle()
        BillingClient.reset()
        BillingClient.setProductDetails(monthly)
        BillingClient.failConnections(code, failures)
        // One known and one unknown product id. The trailing idle() runs the posted connection
        // answers and any retries before returning.
        return BillingClientLifecycle(app, MainScope(), arrayOf("monthly_subscription"), arrayOf("unknown")).also { idle() }
    }

    @Test
    fun aRecoverableFailureIsRetriedAtMostThreeTimes() {
        // Three failures with code 6, then success: three failed tries plus the one that connects
        // make 4 attempts.
        val lifecycle = connectAfterFailures(6, 3)
        assertEquals(4, BillingClient.getConnectionAttempts())
        // The unknown id maps to null rather than being left out.
        assertEquals(mapOf("monthly_subscription" to monthly, "unknown" to null), lifecycle.productsWithProductDetails.value)

        // Four SERVICE_DISCONNECTED failures: the first try and three retries make 4 attempts, all
        // failing, so no details are ever published.
        assertNull(connectAfterFailures(-1, 4).productsWithProductDetails.value)
        assertEquals(4, BillingClient.getConnectionAttempts())
        // Code 3 is not retried, so there is one attempt.
        connectAfterFailures(3, 1)
        assertEquals(1, BillingClient.getConnectionAttempts())
    }
}
