/*
 * Created with the Application, it registers for activity callbacks, to remember the started
 * activity to show on, and for process lifecycle, whose onStart fires when the app returns to the
 * foreground, then starts the first load. Its fields form a small state machine: at most one
 * cached ad, a loading flag that blocks a second load and a showing flag that blocks a second
 * show. When an ad is dismissed or fails to show, the cache is cleared and the next load starts.
 */
package com.dranonor.manzilaudio.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dranonor.manzilaudio.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import timber.log.Timber

/**
 * Loads an app-open ad for a user who is not ad-free and shows it when the app comes to the
 * foreground.
 */
class AppOpenManager(private val application: Application) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private val userPreference = UserPreference(application)
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    /**
     * The last started activity; cleared only when that same activity is destroyed, so a stopped
     * but living activity stays here.
     */
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        fetchAd()
    }

    fun fetchAd() {
        // Skips ad-free users, an already cached ad and a load in flight; without the flag,
        // repeated calls could start parallel loads.
        if (userPreference.isAdFree || appOpenAd != null || isLoadingAd) return
        isLoadingAd = true
        AppOpenAd.load(application, application.getString(R.string.app_open_ad_unit_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Timber.d("App open ad not loaded: %s", loadAdError)
                }
            })
    }

    /** The app came to the foreground. */
    override fun onStart(owner: LifecycleOwner) {
        showAdIfAvailable()
    }

    private fun showAdIfAvailable() {
        val ad = appOpenAd
        val activity = currentActivity
        // Ad-free is checked again at show time, since the preference can change after an ad was
        // cached.
        if (userPreference.isAdFree || isShowingAd) return
        // Nothing to show yet, so a load starts and a later foreground can use it.
        if (ad == null || activity == null) {
            fetchAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdDismissedFullScreenContent()
            }
        })
        // Set before show so an onStart during the ad returns early.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
