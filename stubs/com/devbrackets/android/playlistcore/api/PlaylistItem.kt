/*
 * Stand-in for PlaylistCore's PlaylistItem (PlaylistCore is served by no registry here): the
 * members MediaItem overrides.
 */
package com.devbrackets.android.playlistcore.api

interface PlaylistItem {
    val id: Long
    val mediaUrl: String
    val mediaType: Int
    val title: String?
    val artist: String?
    val album: String?
    val artworkUrl: String?
    val thumbnailUrl: String?
    val downloaded: Boolean
    val downloadedMediaUri: String?
}
