package com.devbrackets.android.playlistcore.data

import com.devbrackets.android.playlistcore.api.PlaylistItem

/**
 * Contains information about the current playlist item and
 * if there is a "next" or "previous" item
 * @param currentItem The current active item
 * @param hasPrevious If there is a previous item
 * @param hasNext If there is a next item
 */
data class PlaylistItemChange<out T : PlaylistItem>(val currentItem: T?, val hasPrevious: Boolean, val hasNext: Boolean)
