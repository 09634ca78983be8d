/*
 * Keeps the loaded items and position, owns at most one MediaPlayer at a time and reports to two
 * listener lists: playlist listeners get item and playback-state changes, progress listeners get
 * position, buffer and duration. setParameters loads items and a start index, then play creates
 * and prepares a player for that index; the invoke methods move the position, pause, resume or
 * seek. A main-looper runnable reports progress every second while playing, and every new play or
 * stop releases the old player first.
 */
package com.dranonor.manzilaudio.utils.music.manager

import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.data.PlaylistItemChange
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.dranonor.manzilaudio.model.MediaItem

/**
 * The app-wide playlist: plays the current item's mediaUrl with a MediaPlayer and tells its
 * listeners each state, item and progress change. Created once, by MyApp.
 */
class PlaylistManager(private val application: Application) {
    companion object {
        const val REPEAT_NONE = 0
        const val REPEAT_ONE = 1
        private const val PROGRESS_INTERVAL_MS = 1000L
    }

    /** Marks which playlist is loaded; -1 until one is. */
    var id = -1L
    var repeatMode = REPEAT_NONE
    /**
     * Index into items; setParameters stores it unchecked, and play does nothing when it is out of
     * range.
     */
    var currentPosition = 0

    var currentPlaybackState = PlaybackState.STOPPED
        private set
    var currentItemChange: PlaylistItemChange<MediaItem>? = null
        private set
    var currentProgress: MediaProgress? = null
        private set

    private var items: List<MediaItem> = emptyList()
    private var mediaPlayer: MediaPlayer? = null
    private var bufferPercent = 0
    private val playlistListeners = mutableListOf<PlaylistListener<MediaItem>>()
    private val progressListeners = mutableListOf<ProgressListener>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reports and reposts itself, so the chain runs until removeCallbacks on pause, seek start or
     * release.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            reportProgress()
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /**
     * With 3 items, position 2 has no next and position 0 has no previous; an empty list has
     * neither.
     */
    private val hasNext get() = currentPosition < items.size - 1
    private val hasPrevious get() = currentPosition > 0

    fun setParameters(items: List<MediaItem>, startIndex: Int) {
        this.items = items
        currentPosition = startIndex
    }

    /** Plays the item at currentPosition from seekPosition (ms), paused if startPaused. */
    fun play(seekPosition: Long, startPaused: Boolean) {
        val item = items.getOrNull(currentPosition) ?: return
        // Drops the old player and its progress chain before the new item is announced.
        release()
        currentItemChange = PlaylistItemChange(item, hasPrevious, hasNext)
        // Iterates a copy so a listener may register or unregister during the callback without a
        // ConcurrentModificationException.
        playlistListeners.toList().forEach { it.onPlaylistItemChanged(item, hasNext, hasPrevious) }
        setPlaybackState(PlaybackState.RETRIEVING)

        val player = MediaPlayer()
        mediaPlayer = player
        bufferPercent = 0
        player.setOnPreparedListener {
            // The seek is applied once prepared, and 0 starts from the beginning; with startPaused
            // the state becomes PAUSED and one report shows the seek position without starting
            // playback.
            if (seekPosition > 0) it.seekTo(seekPosition.toInt())
            if (startPaused) {
                setPlaybackState(PlaybackState.PAUSED)
                reportProgress()
            } else {
                startPlayer()
            }
        }
        player.setOnBufferingUpdateListener { _, percent -> bufferPercent = percent }
        player.setOnSeekCompleteListener { reportProgress() }
        player.setOnCompletionListener { onCompletion() }
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener; the state ends as ERROR with no player.
        player.setOnErrorListener { _, _, _ ->
            release()
            setPlaybackState(PlaybackState.ERROR)
            true
        }
        player.setDataSource(application, Uri.parse(item.mediaUrl))
        setPlaybackState(PlaybackState.PREPARING)
        // The state goes RETRIEVING, then PREPARING, then PLAYING or PAUSED in the prepared
        // listener.
        player.prepareAsync()
    }

    fun invokePausePlay() {
        val player = mediaPlayer
        when {
            // No player, as after the last track ended or an error, restarts the current item from
            // 0; states such as PREPARING are ignored.
            player == null -> play(0, false)
            currentPlaybackState == PlaybackState.PLAYING -> {
                player.pause()
                handler.removeCallbacks(progressUpdater)
                setPlaybackState(PlaybackState.PAUSED)
                reportProgress()
            }
            currentPlaybackState == PlaybackState.PAUSED -> startPlayer()
        }
    }

    fun invokeNext() {
        if (!hasNext) return
        currentPosition++
        play(0, false)
    }

    fun invokePrevious() {
        if (!hasPrevious) return
        currentPosition--
        play(0, false)
    }

    /** Holds progress updates while the user drags the seek bar. */
    fun invokeSeekStarted() {
        handler.removeCallbacks(progressUpdater)
    }

    fun invokeSeekEnded(seekPosition: Int) {
        val player = mediaPlayer ?: return
        player.seekTo(seekPosition)
        // Progress restarts after one interval only while playing; when paused, the seek-complete
        // listener still sends one report.
        if (currentPlaybackState == PlaybackState.PLAYING) handler.postDelayed(progressUpdater, PROGRESS_INTERVAL_MS)
    }

    fun registerPlaylistListener(listener: PlaylistListener<MediaItem>) {
        playlistListeners.add(listener)
    }

    fun unRegisterPlaylistListener(listener: PlaylistListener<MediaItem>) {
        playlistListeners.remove(listener)
    }

    fun registerProgressListener(listener: ProgressListener) {
        progressListeners.add(listener)
    }

    fun unRegisterProgressListener(listener: ProgressListener) {
        progressListeners.remove(listener)
    }

    private fun startPlayer() {
        mediaPlayer?.start()
        setPlaybackState(PlaybackState.PLAYING)
        // Removing first keeps a single progress chain if start runs while one is already posted.
        handler.removeCallbacks(progressUpdater)
        progressUpdater.run()
    }

    /** Repeats the track under repeat one, else moves on; after the last track playback stops. */
    private fun onCompletion() {
        when {
            // With 3 items and position 2 finishing under REPEAT_NONE there is no next, so the
            // final progress is reported before release and the state becomes STOPPED.
            repeatMode == REPEAT_ONE -> play(0, false)
            hasNext -> invokeNext()
            else -> {
                reportProgress()
                release()
                setPlaybackState(PlaybackState.STOPPED)
            }
        }
    }

    private fun reportProgress() {
        val player = mediaPlayer ?: return
        // Position and duration come from MediaPlayer in milliseconds, widened to Long, with the
        // last buffer percent between them.
        val progress = MediaProgress(player.currentPosition.toLong(), bufferPercent, player.duration.toLong())
        currentProgress = progress
        progressListeners.toList().forEach { it.onProgressUpdated(progress) }
    }

    private fun setPlaybackState(state: PlaybackState) {
        currentPlaybackState = state
        playlistListeners.toList().forEach { it.onPlaybackStateChanged(state) }
    }

    private fun release() {
        handler.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
