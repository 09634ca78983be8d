/*
 * Checks that the ad-free flag saved through one UserPreference is seen by a new one, as on a
 * later start, and that an unset theme colour reads as default_theme_color.
 */
package com.dranonor.manzilaudio

import androidx.core.content.ContextCompat
import com.dranonor.manzilaudio.utils.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPreferenceTest {

    @Test
    fun theAdFreeFlagLastsAcrossStartsAndTheThemeColourIsTheDefault() {
        UserPreference(app).saveAdFreeValue(true)
        val nextStart = UserPreference(app)
        assertTrue(nextStart.isAdFree)
        assertEquals(ContextCompat.getColor(app, R.color.default_theme_color), nextStart.themeColorInt)
    }
}
