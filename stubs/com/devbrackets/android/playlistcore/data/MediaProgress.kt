/*
 * Stand-in for PlaylistCore's MediaProgress (PlaylistCore is served by no registry here).
 */
package com.devbrackets.android.playlistcore.data

/**
 * @param position The playback position in milliseconds
 * @param bufferPercent How much of the media is buffered, 0 to 100
 * @param duration The media's length in milliseconds
 */
data class MediaProgress(val position: Long, val bufferPercent: Int, val duration: Long) {
    /** bufferPercent as a fraction, 0 to 1 */
    val bufferPercentFloat: Float
        get() = bufferPercent / 100f
}
