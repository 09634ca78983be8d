/*
 * Drives the Home tab through MainActivity. Rows come from the one bundled raw track, whose title
 * and artist MediaMetadataRetriever reads from the answers ShadowMediaMetadataRetriever holds for
 * that data source, and the results are stored in DatabaseHandler. The first test checks the row,
 * the stored list and the scan button's tint. It then checks that a scan swaps the list for the
 * progress layout and ends with the same single file. The second test makes metadata reading
 * throw, so the track is dropped and the empty view shows.
 */
package com.dranonor.manzilaudio

import android.media.MediaMetadataRetriever.METADATA_KEY_ARTIST
import android.media.MediaMetadataRetriever.METADATA_KEY_TITLE
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranonor.manzilaudio.data.DatabaseHandler
import com.dranonor.manzilaudio.model.MusicItem
import com.dranonor.manzilaudio.utils.UserPreference
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    @Test
    fun listsTheBundledRecitationsAndAScanReplacesThem() {
        // Metadata has to be registered before launchMain, because launchMain waits for the first
        // scan to finish.
        ShadowMediaMetadataRetriever.addMetadata(dataSource(TRACK), METADATA_KEY_TITLE, "Manzil")
        ShadowMediaMetadataRetriever.addMetadata(dataSource(TRACK), METADATA_KEY_ARTIST, "Reciter")
        val activity = launchMain()

        val item = row(activity, 0)
        assertEquals("Manzil", item.findViewById<TextView>(R.id.title).text)
        assertEquals("Reciter", item.findViewById<TextView>(R.id.artist).text)
        assertEquals(R.drawable.ic_quran, shadowOf(item.findViewById<ImageView>(R.id.icon).drawable).createdFromResId)
        // The stored item pairs the raw name TRACK with the title and artist read above.
        assertEquals(listOf(MusicItem(TRACK, "Manzil", "Reciter")), DatabaseHandler(app).allMusicFiles)
        val scan = activity.findViewById<FloatingActionButton>(R.id.bt_scan)
        assertEquals(UserPreference(app).themeColorInt, scan.backgroundTintList!!.defaultColor)

        scan.performClick()
        // These checks run straight after the click, before waitForScan idles the looper again, so
        // the scan has not finished yet.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lyt_progress).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lyt_list).visibility)
        waitForScan(activity)
        // Rescanning the same single track leaves one entry, not two.
        assertEquals(1, DatabaseHandler(app).allMusicFiles.size)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lyt_no_music).visibility)
    }

    @Test
    fun showsTheNoMusicViewWhenAScanFindsNothing() {
        // The one track throws in place of giving metadata, so the scan that launchMain waits for
        // finds nothing.
        ShadowMediaMetadataRetriever.addException(dataSource(TRACK), IllegalArgumentException("not audio"))
        val activity = launchMain()

        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lyt_no_music).visibility)
        assertEquals(0, DatabaseHandler(app).allMusicFiles.size)
    }
}
