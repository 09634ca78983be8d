/*
 * Checks that an app open ad is requested only for a user who is not ad-free. Each "App open ad
 * not loaded" log line counts as one request. The count taken after MyApp's own start must stay
 * the same once a second manager is built for a user already marked ad-free.
 */
package com.dranonor.manzilaudio

import com.dranonor.manzilaudio.utils.AppOpenManager
import com.dranonor.manzilaudio.utils.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {
    private fun failedLoads() = ShadowLog.getLogs().count { it.msg.startsWith("App open ad not loaded") }

    @Test
    fun loadsAnAppOpenAdOnlyForAUserWhoIsNotAdFree() {
        idle()
        // the manager MyApp started asked for an ad, and the stand-in had none to serve
        val asked = failedLoads()
        assertTrue(asked > 0)

        UserPreference(app).saveAdFreeValue(true)
        // The flag is saved before this manager is built, so the manager starts with the user
        // already ad-free.
        AppOpenManager(app)
        idle()
        // An unchanged count means the second manager made no request at all.
        assertEquals(asked, failedLoads())
    }
}
