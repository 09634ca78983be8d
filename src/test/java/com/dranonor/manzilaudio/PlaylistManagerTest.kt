/*
 * Exercises the app's PlaylistManager directly on a two-track playlist, "a" and "b", each given
 * 2000 ms by addMedia. Every onPlaylistItemChanged is recorded in changes as "title next=…
 * previous=…". The first test checks that next and previous stop at the ends of the list. The
 * second checks that a track's end replays it in repeat mode 1, moves on in mode 0 and stops after
 * the last track.
 */
package com.dranonor.manzilaudio

import android.os.Looper
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.dranonor.manzilaudio.model.MediaItem
import com.dranonor.manzilaudio.model.MusicItem
import com.dranonor.manzilaudio.utils.music.manager.PlaylistManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaylistManagerTest {
    private val changes = mutableListOf<String>()
    private val manager = PlaylistManager(app).apply {
        setParameters(listOf("a", "b").map { addMedia(it, 2000); MediaItem(MusicItem(it, it, null)) }, 0)
        registerPlaylistListener(object : PlaylistListener<MediaItem> {
            override fun onPlaylistItemChanged(currentItem: MediaItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
                changes += "${currentItem?.title} next=$hasNext previous=$hasPrevious"
                return true
            }

            override fun onPlaybackStateChanged(playbackState: PlaybackState) = true
        })
    }

    private fun playFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun nextAndPreviousMoveOnlyWithinThePlaylist() {
        manager.play(0, false)
        // Previous on the first track and the second next on the last track record nothing, so
        // five calls give three entries.
        manager.invokePrevious()
        manager.invokeNext()
        manager.invokeNext()
        manager.invokePrevious()
        assertEquals(listOf("a next=true previous=false", "b next=false previous=true", "a next=true previous=false"), changes)
    }

    @Test
    fun aTrackEndMovesOnOrRepeatsAndTheLastOneStops() {
        manager.repeatMode = 1
        manager.play(0, false)
        // Three seconds passes a's 2000 ms end, and mode 1 replays a, so the position stays 0 and
        // a second "a" is recorded.
        playFor(3)
        assertEquals(0, manager.currentPosition)
        assertEquals(PlaybackState.PLAYING, manager.currentPlaybackState)

        manager.repeatMode = 0
        // a's replay began at 2 s, so by 5 s it has ended and b has started at 4 s. The next two
        // seconds pass b's end at 6 s.
        playFor(2)
        assertEquals(1, manager.currentPosition)
        playFor(2)
        assertEquals(PlaybackState.STOPPED, manager.currentPlaybackState)
        // Keeping only the title gives a from play, a again from the repeat, then b.
        assertEquals(listOf("a", "a", "b"), changes.map { it.substringBefore(' ') })
    }
}
