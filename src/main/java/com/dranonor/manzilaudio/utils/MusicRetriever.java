/*
 * Builds the recitation list by reflection over the R.raw class: each public field is a raw
 * resource, addressed through an android.resource URI made from the package name and the resource
 * name, and probed with MediaMetadataRetriever. prep fills the held list, which getAllItem
 * returns; before prep that list is empty.
 */
package com.dranonor.manzilaudio.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.dranonor.manzilaudio.R;
import com.dranonor.manzilaudio.model.MusicItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the recitations bundled in res/raw. Each item's id is its raw resource's name.
 */
public class MusicRetriever {
    private final ContentResolver mContentResolver;
    private final List<MusicItem> mItems = new ArrayList<>();

    public MusicRetriever(ContentResolver contentResolver) {
        mContentResolver = contentResolver;
    }

    /**
     * Scans res/raw. Title and artist come from each file's metadata where it has them; otherwise
     * the resource name is the title.
     */
    public void prep(Context context) throws Exception {
        // Clearing first makes a repeated prep replace the list instead of appending duplicates.
        mItems.clear();
        for (Field field : R.raw.class.getFields()) {
            String name = field.getName();
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + context.getPackageName() + "/raw/" + name);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                mItems.add(new MusicItem(name, title != null ? title : name, artist));
            } catch (RuntimeException e) {
                // Not audio that the platform can read: left out.
            } finally {
                // Released in finally so every file, read or rejected, frees the retriever.
                retriever.release();
            }
        }
    }

    public List<MusicItem> getAllItem() {
        // The live list, not a copy, so a later prep changes what callers already hold.
        return mItems;
    }
}
