/*
 * Shows the now-playing screen: its controls drive a playlist manager that is kept in an
 * activity-scoped HomeViewModel, and the playlist's callbacks flow back into the views. setupTheme
 * gets the view model and starts playback. onResume swaps in the application's manager, registers
 * the playlist and progress listeners, and replays the current state; onPause unregisters them.
 * Playlist callbacks set the title, enable or disable the skip buttons, and hide or show the
 * controls while media loads. Progress callbacks move the seek bar unless the user is dragging it,
 * and releasing the drag seeks to the chosen position.
 */
package com.dranonor.manzilaudio.ui.bottom_nav

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.devbrackets.android.exomedia.util.millisToFormattedDuration
import com.devbrackets.android.playlistcore.data.MediaProgress
import com.devbrackets.android.playlistcore.data.PlaybackState
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.dranonor.manzilaudio.MyApp
import com.dranonor.manzilaudio.R
import com.dranonor.manzilaudio.databinding.FragmentMusicPlayerBinding
import com.dranonor.manzilaudio.model.MediaItem
import com.dranonor.manzilaudio.model.MusicItem
import com.dranonor.manzilaudio.ui.HomeViewModel
import com.dranonor.manzilaudio.utils.AdUtils
import com.dranonor.manzilaudio.utils.base.BaseFragment
import com.dranonor.manzilaudio.utils.music.manager.PlaylistManager

class MusicPlayerFragment : BaseFragment<FragmentMusicPlayerBinding>() {

    private lateinit var homeViewModel: HomeViewModel
    /**
     * Set on every item change and cleared by the first progress update whose duration is above
     * zero, so the seek bar maximum and duration text are set once per item.
     */
    private var shouldSetDuration = false
    /**
     * True while the user drags the seek bar, so that progress updates do not pull the thumb back
     * under their finger.
     */
    private var userInteracting = false

    companion object {
        const val EXTRA_INDEX = "EXTRA_INDEX"
        const val PLAYLIST_ID: Int = 4
    }

    /**
     * Kept as fields so that onPause unregisters the same instances that onResume registered.
     */
    private val listener: PlaylistListener<MediaItem> =
        object : PlaylistListener<MediaItem> {
            override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
                return this@MusicPlayerFragment.onPlaybackStateChanged(playbackState)
            }

            override fun onPlaylistItemChanged(
                currentItem: MediaItem?,
                hasNext: Boolean,
                hasPrevious: Boolean
            ): Boolean {
                return this@MusicPlayerFragment.onPlaylistItemChanged(
                    currentItem,
                    hasNext,
                    hasPrevious
                )
            }
        }

    private val progressListener: ProgressListener =
        object : ProgressListener {
            override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
                return this@MusicPlayerFragment.onProgressUpdated(mediaProgress)
            }
        }

    /**
     * Reading this throws IllegalStateException when the view model holds no manager, and it also
     * fails if homeViewModel has not been assigned yet; setting it writes through to the view
     * model.
     */
    private var playlistManager: PlaylistManager
        get() = checkNotNull(homeViewModel.playlistManager)
        set(value) {
            homeViewModel.playlistManager = value
        }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentMusicPlayerBinding {
        return FragmentMusicPlayerBinding.inflate(inflater, container, false)
    }

    override fun setupTheme() {
        // Scoped to the activity, so selectedMusicItem and the manager are shared with other
        // fragments of that activity; this must run before any use of playlistManager.
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        // Any failure while setting up or starting playback is only printed, and the fragment goes
        // on loading its ads.
        try {
            homeViewModel.startPlayback(homeViewModel.setupPlaylistManager())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!userPreference.isAdFree()) {
            loadNativeAds()
        } else {
            removeAds()
        }

    }

    override fun setupClickListeners() {
        binding.npSeekBar.setOnSeekBarChangeListener(SeekBarChanged())
        binding.npShuffle.setOnClickListener { invokeShuffle() }
        binding.npSkipPrev.setOnClickListener { playlistManager.invokePrevious() }
        binding.npPlay.setOnClickListener { playlistManager.invokePausePlay() }
        binding.npSkipNext.setOnClickListener { playlistManager.invokeNext() }
        binding.npRepeat.setOnClickListener { invokeRepeat() }

    }

    private fun loadNativeAds() {
        // An ad that arrives after the fragment stopped being visible is destroyed instead of
        // being bound to the views.
        AdUtils.loadNativeAds(requireContext()) { style, nativeAd ->
            if (!isVisible) {
                nativeAd?.destroy()
                return@loadNativeAds
            }

            if (nativeAd != null) {
                binding.myTemplate.setStyles(style)
                binding.myTemplate.setNativeAd(nativeAd)
                binding.adViewContainer.visibility = View.GONE
            } else {
                removeAds()
            }
        }
    }

    private fun removeAds() {
        binding.adViewContainer.removeAllViews()
        binding.adViewContainer.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        playlistManager.unRegisterPlaylistListener(listener)
        playlistManager.unRegisterProgressListener(progressListener)
    }

    override fun onResume() {
        super.onResume()
        // The manager is replaced before registering, so the listeners are attached to the same
        // instance that onPause later unregisters them from.
        playlistManager = MyApp.application.playlistManager
        playlistManager.registerPlaylistListener(listener)
        playlistManager.registerProgressListener(progressListener)
        // Pushes the current item, state and progress into the views right away, instead of
        // waiting for the next callback.
        updateCurrentPlaybackInformation()
    }

    private fun onPlaylistItemChanged(currentItem: MediaItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        shouldSetDuration = true
        binding.tvNameCurrentPlaying.text = currentItem?.title
        // Only the title is carried over; when currentItem is null, both the text and the
        // MusicItem title are null.
        homeViewModel.selectedMusicItem.value = MusicItem(currentItem?.title)
        binding.npSkipNext.isEnabled = hasNext
        binding.npSkipPrev.isEnabled = hasPrevious
        return true
    }

    private fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        when (playbackState) {
            PlaybackState.PLAYING -> doneLoading(true)
            PlaybackState.PAUSED -> doneLoading(false)
            // A stopped playlist closes this screen by dispatching a back press.
            PlaybackState.STOPPED -> requireActivity().onBackPressedDispatcher.onBackPressed()
            PlaybackState.RETRIEVING, PlaybackState.PREPARING, PlaybackState.SEEKING -> restartLoading()
            else -> {}
        }

        return true
    }

    private fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
        // While media prepares, the duration is often 0, for example, so the flag stays set until
        // a later update reports a positive value.
        if (shouldSetDuration && mediaProgress.duration > 0) {
            shouldSetDuration = false
            setDuration(mediaProgress.duration)
        }

        if (!userInteracting) {
            // For example, a duration of 200000 ms with bufferPercentFloat 0.5 gives a secondary
            // progress of 100000, in the same millisecond units as max.
            binding.npSeekBar.secondaryProgress = (mediaProgress.duration * mediaProgress.bufferPercentFloat).toInt()
            binding.npSeekBar.progress = mediaProgress.position.toInt()
            binding.currentPositionView.text = mediaProgress.position.millisToFormattedDuration()
        }

        return true
    }

    private fun updateCurrentPlaybackInformation() {
        playlistManager.currentItemChange?.apply {
            onPlaylistItemChanged(currentItem, hasNext, hasPrevious)
        }

        // STOPPED is skipped during this replay, because passing it on would trigger the back
        // navigation.
        if (playlistManager.currentPlaybackState !== PlaybackState.STOPPED) {
            onPlaybackStateChanged(playlistManager.currentPlaybackState)
        }

        playlistManager.currentProgress?.let { onProgressUpdated(it) }
    }

    private fun invokeRepeat() {
        // Only REPEAT_NONE and REPEAT_ONE toggle; any other value leaves mode and icon unchanged.
        when (playlistManager.repeatMode) {
            PlaylistManager.REPEAT_NONE -> {
                playlistManager.repeatMode = PlaylistManager.REPEAT_ONE
                // The argument says whether the new mode is REPEAT_NONE, which picks the plain
                // repeat icon over the repeat-one icon.
                updateRepeatIcon(false)
            }

            PlaylistManager.REPEAT_ONE -> {
                playlistManager.repeatMode = PlaylistManager.REPEAT_NONE
                updateRepeatIcon(true)
            }
        }
    }

    private fun invokeShuffle() {
    }

    private fun updateRepeatIcon(isModeNone: Boolean) {
        val resId = if (isModeNone) R.drawable.ic_repeat else R.drawable.ic_repeat_one
        binding.npRepeat.setImageResource(resId)
    }

    private fun doneLoading(isPlaying: Boolean) {
        loadCompleted()
        updatePlayPauseImage(isPlaying)
    }

    private fun updatePlayPauseImage(isPlaying: Boolean) {
        val resId = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        binding.npPlay.setImageResource(resId)
    }

    /**
     * Here and in restartLoading, INVISIBLE rather than GONE keeps the buttons' space, so the
     * layout does not shift while loading.
     */
    private fun loadCompleted() {
        binding.npPlay.visibility = View.VISIBLE
        binding.npSkipPrev.visibility = View.VISIBLE
        binding.npSkipNext.visibility = View.VISIBLE
        binding.npRepeat.visibility = View.VISIBLE
    }

    private fun restartLoading() {
        binding.npPlay.visibility = View.INVISIBLE
        binding.npSkipPrev.visibility = View.INVISIBLE
        binding.npSkipNext.visibility = View.INVISIBLE
        binding.npRepeat.visibility = View.INVISIBLE
    }

    private fun setDuration(duration: Long) {
        // The maximum is in milliseconds as an Int, so any duration longer than Int.MAX_VALUE ms
        // wraps when converted.
        binding.npSeekBar.max = duration.toInt()
        binding.npDuration.text = duration.millisToFormattedDuration()
    }

    private inner class SeekBarChanged : SeekBar.OnSeekBarChangeListener {
        /**
         * Holds the last dragged position, and -1 when no drag is in progress.
         */
        private var seekPosition = -1

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Changes made by onProgressUpdated arrive with fromUser false and are ignored here,
            // so they never become a seek target.
            if (!fromUser) return

            seekPosition = progress
            binding.currentPositionView.text =
                progress.toLong().millisToFormattedDuration()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            userInteracting = true
            // Starts from the current progress, so releasing the thumb without moving it seeks
            // back to where the drag began.
            seekPosition = seekBar.progress
            playlistManager.invokeSeekStarted()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            userInteracting = false

            // Seeking happens only on release; the intermediate positions during the drag update
            // just the position text.
            playlistManager.invokeSeekEnded(seekPosition)
            seekPosition = -1
        }
    }

}
