/*
 * Launches MainActivity and checks the singletons MyApp sets up at start. It then walks the bottom
 * navigation: each tab id must become the nav controller's current destination and show a view
 * that only that tab's screen has. The walk ends back on Home.
 */
package com.dranonor.manzilaudio

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.dranonor.manzilaudio.billing.data.repository.BillingRepositoryImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun appStartsAndEachTabShowsItsScreen() {
        // Robolectric creates no content providers: this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val activity = launchMain()

        assertSame(app, MyApp.application)
        assertTrue(MyApp.billingRepository is BillingRepositoryImpl)
        assertNotNull(MyApp.appOpenManager)
        // This needs the provider above to be set up before launchMain, so that
        // ProcessLifecycleOwner is running when the activity resumes.
        assertTrue(MyApp.foregroundServiceObserver!!.isInForeground)

        val nav = activity.navController
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Home comes last, so the loop also checks that the start tab can be reached again.
        for ((tab, view) in listOf(
            R.id.audioFragment to R.id.btAudioinstall,
            R.id.quranInstallFragment to R.id.btQuraninstall,
            R.id.subscriptionFragment to R.id.button_subscribe,
            R.id.homeFragment to R.id.bt_scan
        )) {
            bottom.selectedItemId = tab
            // Runs the fragment work the tab switch queued, so the new screen's views are attached
            // before findViewById looks for them.
            idle()
            assertEquals(tab, nav.currentDestination?.id)
            assertNotNull(activity.findViewById(view))
        }
    }
}
