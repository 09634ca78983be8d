/*
 * Stand-in for PlaylistCore's ForegroundServiceObserver (PlaylistCore is served by no registry
 * here): it follows whether the app is in the foreground.
 */
package com.devbrackets.android.playlistcore

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ForegroundServiceObserver : DefaultLifecycleObserver {
    var isInForeground = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }
}
