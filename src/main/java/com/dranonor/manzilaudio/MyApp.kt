/*
 * Sets up process-wide services when the app process starts and exposes them through the companion
 * object. onCreate stores the instance first, because appContext and getString read it. It then
 * installs the logging tree, gets the billing repository, starts the ads SDK, creates the app-open
 * manager and registers a ForegroundServiceObserver with the process lifecycle. playlistManager is
 * built only on first access.
 */
package com.dranonor.manzilaudio

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.devbrackets.android.playlistcore.ForegroundServiceObserver
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranonor.manzilaudio.billing.data.repository.BillingRepositoryImpl
import com.dranonor.manzilaudio.billing.domain.repository.BillingRepository
import com.dranonor.manzilaudio.utils.AppOpenManager
import com.dranonor.manzilaudio.utils.music.manager.PlaylistManager
import timber.log.Timber

class MyApp : Application() {
    companion object {
         /**
          * Set in onCreate and added to the process lifecycle, so it gets app-wide foreground and
          * background events rather than per-activity ones.
          */
         var foregroundServiceObserver: ForegroundServiceObserver? = null

        /**
         * Assigned only in onCreate, so reading application, appContext or getString before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var application: MyApp
            private set
        lateinit var billingRepository: BillingRepository

        val appContext: Context
            get() = application.applicationContext

        var appOpenManager: AppOpenManager? = null

        fun getString(resId: Int): String {
            return appContext.getString(resId)
        }
    }



    /**
     * Kotlin's default synchronized lazy builds one PlaylistManager on first access and reuses it
     * after that.
     */
    val playlistManager: PlaylistManager by lazy {
        PlaylistManager(this@MyApp)
    }


    override fun onCreate() {
        super.onCreate()
        // This assignment comes first so that later setup steps can use appContext.
        application = this
        Timber.plant(CrashReportingTree())
        billingRepository = BillingRepositoryImpl.getInstance()
        initAds()
        appOpenManager = AppOpenManager(this@MyApp)
        foregroundServiceObserver = ForegroundServiceObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundServiceObserver!!)
    }

    private fun initAds() {
        MobileAds.initialize(this) { }
        // Ads are muted for the whole app once the SDK is initialized.
        MobileAds.setAppMuted(true)
    }

    /** A tree which logs important information for crash reporting.  */
    private class CrashReportingTree : Timber.Tree() {

        /**
         * Every message goes to logcat, as Log.e for ERROR and as Log.i for every other priority,
         * with the tag and throwable kept.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.ERROR) {
                Log.e(tag, message, t)
            } else {
                Log.i(tag, message, t)
            }
            // VERBOSE and DEBUG stop here, so they reach only logcat and never the Crashlytics
            // log.
            if (priority == Log.VERBOSE || priority == Log.DEBUG)
                return

            FirebaseCrashlytics.getInstance().log("$priority; $tag; $message")
            // For WARN the throwable's message is added with a "WARNING: " prefix, for ERROR it is
            // added as it is, and other priorities log only the line above.
            if (t != null) {
                when (priority) {
                    Log.WARN -> if (t.message != null)
                        FirebaseCrashlytics.getInstance().log("WARNING: " + t.message!!)
                    Log.ERROR -> if (t.message != null) {
                        FirebaseCrashlytics.getInstance().log(t.message!!)
                    }
                }


            }
        }
    }
}
