/*
 * Helpers the Robolectric tests share. They get the application as MyApp, run the main looper, and
 * launch MainActivity and wait for its scan. They also build the data source Robolectric's media
 * shadows key on for a raw resource, and fetch a laid-out list row.
 */
package com.dranonor.manzilaudio

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The one recitation bundled in res/raw. */
const val TRACK = "placeholder_tone"

val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp

/**
 * Runs only the tasks due at the current looper time; delayed posts need idleFor.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until done() holds: the scan works on Dispatchers.IO and posts back. */
fun waitUntil(done: () -> Boolean) {
    // Uses the wall clock, not looper time, because the scan's IO thread runs in real time. The
    // loop sleeps 10 ms between checks and fails after 10 s.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/**
 * lyt_progress going back to GONE is taken as the end of the scan.
 */
fun waitForScan(activity: MainActivity) =
    waitUntil { activity.findViewById<View>(R.id.lyt_progress).visibility == View.GONE }

/** Starts the app as Android does and waits until the Home tab has scanned. */
fun launchMain(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitForScan(activity)
    return activity
}

fun rawUri(name: String): Uri = Uri.parse("android.resource://com.dranonor.manzilaudio/raw/$name")

/**
 * The same uri gives an equal DataSource, so metadata and media info registered here are found
 * when the player or retriever is given that uri.
 */
fun dataSource(name: String): DataSource = DataSource.toDataSource(app, rawUri(name))

/** Tells the host's player (ShadowMediaPlayer) how long a track is. */
fun addMedia(name: String, durationMs: Int) =
    ShadowMediaPlayer.addMediaInfo(dataSource(name), ShadowMediaPlayer.MediaInfo(durationMs, 0))

fun row(activity: MainActivity, position: Int): View {
    val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
    // Measuring and laying out the list in a 1000 × 2000 box binds its view holders, which
    // findViewHolderForAdapterPosition needs. A position with no bound holder fails the !!.
    list.measure(0, 0)
    list.layout(0, 0, 1000, 2000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}
