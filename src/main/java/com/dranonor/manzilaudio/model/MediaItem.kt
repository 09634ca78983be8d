/*
 * Adapts a MusicItem to the playlist library's PlaylistItem for playing bundled raw resources.
 * Only the URL, title and artist vary per item; id is always 0 and album, artwork and download
 * fields are empty.
 */
package com.dranonor.manzilaudio.model

import com.devbrackets.android.playlistcore.api.PlaylistItem

class MediaItem(private val musicItem: MusicItem, internal var isAudio: Boolean = true) : PlaylistItem {
    override val id: Long
        get() = 0

    /**
     * Built from musicItem.id, so that value must name a raw resource in this package.
     */
    override val mediaUrl: String
        get() = "android.resource://com.dranonor.manzilaudio/raw/${musicItem.id}"

    // 1 = audio, 2 = video
    override val mediaType: Int
        get() = if (isAudio) 1 else 2

    override val title: String?
        get() = musicItem.title

    override val artist: String?
        get() = musicItem.artist

    override val album: String?
        get() = null

    override val artworkUrl: String?
        get() = null

    override val thumbnailUrl: String?
        get() = null

    override val downloaded: Boolean
        get() = false

    override val downloadedMediaUri: String?
        get() = null

}
