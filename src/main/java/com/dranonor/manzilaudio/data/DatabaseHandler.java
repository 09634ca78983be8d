/*
 * Keeps one SQLite table of scanned recitations. addMusicFiles appends a list in one transaction,
 * getAllMusicFiles reads it back ordered by the autoincrement row key, and truncateTableScan
 * clears it. Adding only appends, so a caller that wants the table to hold a single scan must
 * truncate first.
 */
package com.dranonor.manzilaudio.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranonor.manzilaudio.model.MusicItem;

import java.util.ArrayList;

/**
 * Stores the recitations the last scan found, in the order they were added.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "manzil_audio.db";
    /**
     * Raising this makes onUpgrade run, which discards every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_SCAN = "scan";
    /**
     * The row key only orders rows; music_id is not unique, so adding the same item twice stores
     * two rows.
     */
    private static final String KEY_ROW = "row_id";
    private static final String KEY_ID = "music_id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ARTIST = "artist";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SCAN + " (" + KEY_ROW + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_ID + " TEXT, " + KEY_TITLE + " TEXT, " + KEY_ARTIST + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped and rebuilt empty rather than migrated, so an upgrade loses the
        // stored scan.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCAN);
        onCreate(db);
    }

    /** Empties the stored scan. */
    public void truncateTableScan() {
        getWritableDatabase().delete(TABLE_SCAN, null, null);
    }

    public void addMusicFiles(ArrayList<MusicItem> musicItems) {
        SQLiteDatabase db = getWritableDatabase();
        // The transaction makes the batch all-or-nothing when an exception escapes the loop:
        // endTransaction without setTransactionSuccessful rolls back every insert.
        db.beginTransaction();
        try {
            for (MusicItem item : musicItems) {
                ContentValues values = new ContentValues();
                values.put(KEY_ID, item.getId());
                values.put(KEY_TITLE, item.getTitle());
                values.put(KEY_ARTIST, item.getArtist());
                // insert reports a failed row by returning -1 rather than throwing, so such a row
                // is skipped and the rest still commit.
                db.insert(TABLE_SCAN, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public ArrayList<MusicItem> getAllMusicFiles() {
        ArrayList<MusicItem> musicItems = new ArrayList<>();
        // Ordering by row_id returns items in insertion order; an empty table gives an empty list,
        // not null, and try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE_SCAN,
                new String[]{KEY_ID, KEY_TITLE, KEY_ARTIST}, null, null, null, null, KEY_ROW)) {
            while (cursor.moveToNext()) {
                musicItems.add(new MusicItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return musicItems;
    }
}
