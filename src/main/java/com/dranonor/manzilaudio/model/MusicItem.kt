/*
 * A data class, so two items with equal id, title and artist are equal.
 */
package com.dranonor.manzilaudio.model

/**
 * One recitation. Its id is the name of its raw resource, which MediaItem.mediaUrl resolves.
 */
data class MusicItem(val id: String, val title: String?, val artist: String?) {
    /**
     * Builds an item from a title alone, with an empty id and a null artist.
     */
    constructor(title: String?) : this("", title, null)
}
