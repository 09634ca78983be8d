/*
 * Stand-in for PlaylistCore's PlaybackState (PlaylistCore is served by no registry here).
 */
package com.devbrackets.android.playlistcore.data

enum class PlaybackState {
    RETRIEVING, PREPARING, PLAYING, PAUSED, SEEKING, STOPPED, ERROR
}
