/*
 * Holds the home screen's playback selection and drives the app-wide playlist manager.
 * setupPlaylistManager loads all database songs into the manager unless it already carries
 * PLAYLIST_ID. It must run before startPlayback, which does nothing while playlistManager is null.
 */
package com.dranonor.manzilaudio.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.devbrackets.android.playlistcore.data.PlaybackState
import com.dranonor.manzilaudio.MyApp
import com.dranonor.manzilaudio.data.DatabaseHandler
import com.dranonor.manzilaudio.model.MediaItem
import com.dranonor.manzilaudio.model.MusicItem
import com.dranonor.manzilaudio.ui.bottom_nav.MusicPlayerFragment
import com.dranonor.manzilaudio.utils.music.manager.PlaylistManager

class HomeViewModel : ViewModel() {
    var playlistManager: PlaylistManager? = null

    val updateTheme = MutableLiveData<Boolean?>(null)

    val selectedMusicItem = MutableLiveData<MusicItem?>(null)

    var dbManager: DatabaseHandler? = DatabaseHandler(MyApp.appContext)

    var selectedPosition = 0

    /**
     * Returns true only when it loaded the playlist. Otherwise it toggles pause/play on a paused
     * manager and returns false.
     */
    fun setupPlaylistManager(): Boolean {
        playlistManager = MyApp.application.playlistManager
        // PLAYLIST_ID marks a playlist this view model already loaded; any other id reloads all
        // songs.
        val isNewPlaylist = playlistManager?.id != MusicPlayerFragment.PLAYLIST_ID.toLong()

        if (isNewPlaylist) {

            // A null database handler yields an empty playlist instead of a failure.
            val songs = (dbManager?.getAllMusicFiles() ?: emptyList())
                .map { MediaItem(it, true) }
            playlistManager?.setParameters(songs, selectedPosition)
            // Tagging the id afterwards makes the next call skip the reload.
            playlistManager?.id = MusicPlayerFragment.PLAYLIST_ID.toLong()
            return true
        } else if (playlistManager?.currentPlaybackState == PlaybackState.PAUSED) {
            playlistManager?.invokePausePlay()
        }
        return false
    }


    fun startPlayback(forceStart: Boolean) {
        // With selectedPosition 3 and current position 3, playback is left alone unless forceStart
        // is true.
        if (forceStart || playlistManager?.currentPosition != selectedPosition) {
            playlistManager?.currentPosition = selectedPosition
            playlistManager?.play(0, false)
        }
    }
}
