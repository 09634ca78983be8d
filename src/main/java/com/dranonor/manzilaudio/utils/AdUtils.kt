/*
 * Ad helpers that always answer through a callback, passing null instead of throwing when no ad
 * loads. The interstitial calls form a loop: loadInterstitialAd gets an ad, showAd displays it,
 * and showAd's onLoaded receives the next one, so a caller keeps one ad and replaces it from that
 * callback. loadNativeAds pairs a native ad with a white-background NativeTemplateStyle for
 * TemplateView.
 */
package com.dranonor.manzilaudio.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.dranonor.manzilaudio.R
import com.dranonor.manzilaudio.utils.ads.NativeTemplateStyle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber

object AdUtils {

    /** Loads an interstitial ad; onLoaded gets it, or null when none could be loaded. */
    fun loadInterstitialAd(context: Context, onLoaded: (InterstitialAd?) -> Unit) {
        // The ad unit id comes from string resources; each call starts a new load, and onLoaded
        // gets the ad on success or null on failure.
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    onLoaded(ad)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Timber.d("Interstitial ad not loaded: %s", loadAdError)
                    onLoaded(null)
                }
            })
    }

    /**
     * Shows the ad when there is one and calls onCompleted once it is dismissed, or at once when
     * there is none; then loads the next ad for onLoaded.
     */
    fun showAd(ad: InterstitialAd?, activity: Activity, onLoaded: (InterstitialAd?) -> Unit, onCompleted: () -> Unit) {
        // With no ad the caller's work goes ahead at once, so a missing ad never holds up the
        // action after it.
        if (ad == null) {
            onCompleted()
            loadInterstitialAd(activity, onLoaded)
            return
        }
        // Set before show so the callback is in place when the ad closes; a failure to show takes
        // the same path as dismissal, so onCompleted runs and a new ad loads either way.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onCompleted()
                loadInterstitialAd(activity, onLoaded)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdDismissedFullScreenContent()
            }
        })
        // The ad passed in is not kept here; the next one reaches the caller only through
        // onLoaded.
        ad.show(activity)
    }

    /** Loads a native ad; callback gets the template style and the ad, or null when the load fails. */
    fun loadNativeAds(context: Context, callback: (NativeTemplateStyle, NativeAd?) -> Unit) {
        // One style is built per call and handed back on success and on failure alike, so the
        // callback always has a style even when the ad is null.
        val style = NativeTemplateStyle(ColorDrawable(ContextCompat.getColor(context, R.color.white)))
        AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id))
            .forNativeAd { callback(style, it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Timber.d("Native ad not loaded: %s", loadAdError)
                    callback(style, null)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
