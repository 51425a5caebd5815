package aman.lyricify;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

/**
 * The device's music library where the app reads it: the media store's audio table (authority
 * "media"), kept in SQLite so the app's selections and arguments really apply. For the tests and
 * the start. install() also grants the app its audio permission.
 */
public class DeviceSongs extends ContentProvider {
    public SQLiteDatabase db;
    /** Queries wait until this opens (tests hold it to see the screen while the songs load). */
    public CountDownLatch gate = new CountDownLatch(0);

    public static DeviceSongs install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        return Robolectric.setupContentProvider(DeviceSongs.class, "media");
    }

    public DeviceSongs add(String path, String title, String artist, long albumId, long dateAdded) {
        ContentValues row = new ContentValues();
        row.put("_data", path);
        row.put("title", title);
        row.put("artist", artist);
        row.put("album_id", albumId);
        row.put("date_added", dateAdded);
        row.put("is_music", 1);
        db.insert("audio", null, row);
        return this;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT,"
                + " album_id INTEGER, date_added INTEGER, is_music INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        try {
            gate.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return db.query("audio", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
