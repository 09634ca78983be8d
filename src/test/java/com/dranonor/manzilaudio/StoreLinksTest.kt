/*
 * Checks that the install buttons on the Audio and Quran tabs each start an ACTION_VIEW intent for
 * a store page, read back through Robolectric's nextStartedActivity. It also checks that the Quran
 * tab draws its title and button in the user's theme colour.
 */
package com.dranonor.manzilaudio

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.dranonor.manzilaudio.utils.UserPreference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreLinksTest {

    private fun openTabAndInstall(tab: Int, button: Int): Pair<MainActivity, Intent> {
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = tab
        idle()
        activity.findViewById<MaterialButton>(button).performClick()
        // This is null if the click started nothing, and the action check below then fails.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return activity to intent
    }

    @Test
    fun audioTabOpensTheAudioAppsStoreLink() {
        val (_, intent) = openTabAndInstall(R.id.audioFragment, R.id.btAudioinstall)
        // The Audio link is compared whole against its string resource.
        assertEquals(Uri.parse(app.getString(R.string.appAudioURL)), intent.data)
    }

    @Test
    fun quranTabOpensTheQuranAppsStorePageInTheThemeColour() {
        val (activity, intent) = openTabAndInstall(R.id.quranInstallFragment, R.id.btQuraninstall)
        // Only the id query parameter is checked, so the rest of the Quran link is free to differ.
        assertEquals("com.dranonor.qurankareem", intent.data!!.getQueryParameter("id"))
        val theme = UserPreference(app).themeColorInt
        assertEquals(theme, activity.findViewById<TextView>(R.id.tvTitle123).currentTextColor)
        assertEquals(theme, activity.findViewById<MaterialButton>(R.id.btQuraninstall).backgroundTintList!!.defaultColor)
    }
}
