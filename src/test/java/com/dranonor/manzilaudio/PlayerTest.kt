/*
 * Follows playback from the Home list into the player screen. addMedia gives the bundled track
 * 5000 ms in ShadowMediaPlayer. Tapping the row starts the application's PlaylistManager and
 * navigates to musicPlayerFragment. tapFirstRow sets the ad-free flag and the duration before
 * launch and holds the checks every test shares. The tests then cover a rescan changing what the
 * next tap plays, and the controls: pause and play, seeking, repeat, and the end of the one-track
 * playlist returning to Home.
 */
package com.dranonor.manzilaudio

import android.media.MediaMetadataRetriever.METADATA_KEY_TITLE
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import com.devbrackets.android.exomedia.util.millisToFormattedDuration
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.dranonor.manzilaudio.utils.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * A getter, so each use reads the manager of the application Robolectric created for the
     * current test.
     */
    private val playlistManager get() = MyApp.application.playlistManager

    private fun tapFirstRow(adFree: Boolean): MainActivity {
        UserPreference(app).saveAdFreeValue(adFree)
        addMedia(TRACK, 5000)
        val activity = launchMain()
        row(activity, 0).performClick()
        idle()
        assertEquals(PlaybackState.PLAYING, playlistManager.currentPlaybackState)
        assertEquals(R.id.musicPlayerFragment, activity.navController.currentDestination?.id)
        // No title metadata is registered here, so the player shows the track's own name, TRACK.
        assertEquals(TRACK, activity.findViewById<TextView>(R.id.tv_name_current_playing).text)
        return activity
    }

    @Test
    fun tappingARowPlaysItAndOpensThePlayerForAnAdFreeUser() {
        tapFirstRow(adFree = true)
    }

    @Test
    fun aScanThatChangedTheStoredFilesIsWhatTheNextTapPlays() {
        val activity = tapFirstRow(adFree = true)
        // Registered after the first scan, so only the rescan on returning Home can pick the title
        // up.
        ShadowMediaMetadataRetriever.addMetadata(dataSource(TRACK), METADATA_KEY_TITLE, "Manzil")
        activity.onBackPressedDispatcher.onBackPressed() // Home rescans as it comes back
        idle()
        waitForScan(activity)
        row(activity, 0).performClick()
        idle()
        assertEquals("Manzil", activity.findViewById<TextView>(R.id.tv_name_current_playing).text)
    }

    @Test
    fun playerControlsFollowPlaybackUntilThePlaylistEnds() {
        // Not ad-free: the interstitial answers no fill and the player opens all the same.
        val activity = tapFirstRow(adFree = false)
        fun <V : View> view(id: Int) = activity.findViewById<V>(id)
        val play = view<ImageButton>(R.id.np_play)
        fun icon(button: ImageButton) = shadowOf(button.drawable).createdFromResId

        assertEquals(R.drawable.ic_pause, icon(play))
        // Both skip buttons are disabled because the playlist holds the one scanned track.
        assertFalse(view<View>(R.id.np_skip_next).isEnabled)
        assertFalse(view<View>(R.id.np_skip_prev).isEnabled)
        // The text comes from the 5000 ms given to addMedia and is formatted with the same
        // ExoMedia helper the test uses.
        assertEquals(5000L.millisToFormattedDuration(), view<TextView>(R.id.np_duration).text)
        // the native ad fails to load, so its container goes
        assertEquals(View.GONE, view<View>(R.id.adViewContainer).visibility)

        play.performClick()
        assertEquals(PlaybackState.PAUSED, playlistManager.currentPlaybackState)
        assertEquals(R.drawable.ic_play, icon(play))
        play.performClick()
        assertEquals(R.drawable.ic_pause, icon(play))

        val seekBar = view<SeekBar>(R.id.np_seek_bar)
        val seek = shadowOf(seekBar).onSeekBarChangeListener
        // Calls the listener in the order a user's drag would, start, change to 3000 ms and stop,
        // and idle() then runs whatever the release posted.
        seek.onStartTrackingTouch(seekBar)
        seek.onProgressChanged(seekBar, 3000, true)
        seek.onStopTrackingTouch(seekBar)
        idle()
        assertEquals(3000L, playlistManager.currentProgress!!.position)
        assertEquals(3000L.millisToFormattedDuration(), view<TextView>(R.id.currentPositionView).text)

        val repeat = view<ImageButton>(R.id.np_repeat)
        repeat.performClick()
        // Two clicks take the mode from 0 to 1 and back to 0, with ic_repeat_one shown for 1 and
        // ic_repeat for 0.
        assertEquals(1, playlistManager.repeatMode)
        assertEquals(R.drawable.ic_repeat_one, icon(repeat))
        repeat.performClick()
        assertEquals(0, playlistManager.repeatMode)
        assertEquals(R.drawable.ic_repeat, icon(repeat))

        // Seeking left playback at 3000 ms of a 5000 ms track, so 3 more seconds pass the end
        // (3000 + 3000 > 5000). With repeat off and no next track, playback stops and the app
        // returns to Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(PlaybackState.STOPPED, playlistManager.currentPlaybackState)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }
}
