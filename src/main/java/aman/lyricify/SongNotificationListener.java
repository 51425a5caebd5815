package aman.lyricify;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.ui.NotificationReceiver;

/**
 * The app's notification listener. Being enabled in the system settings lets the app see other
 * apps' media sessions; it also tells the app which song a player's notification shows, through
 * the SONG_NOTIFICATION broadcast (extras songTitle, artist, artwork, source).
 */
public class SongNotificationListener extends NotificationListenerService {
    public static final String ACTION_SONG = "aman.lyricify.SONG_NOTIFICATION";
    public static final String ACTION_CHECK = "aman.lyricify.REQUEST_EXISTING_CHECK";
    /** Artwork is sent at most this many pixels on its longer side, to stay within a broadcast. */
    public static final int MAX_ARTWORK = 512;

    public NotificationReceiver checkReceiver;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // Anyone in the app may ask for the current song again, e.g. a screen that just opened.
        checkReceiver = new NotificationReceiver(1, this);
        IntentFilter filter = new IntentFilter(ACTION_CHECK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(checkReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(checkReceiver, filter);
        }
    }

    @Override
    public void onListenerDisconnected() {
        if (checkReceiver != null) {
            unregisterReceiver(checkReceiver);
            checkReceiver = null;
        }
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn != null && sbn.getNotification() != null
                && scoreNotification(sbn.getPackageName(), sbn.getNotification(), false) >= 100) {
            handleNotification(sbn, "onNotificationPosted");
        }
    }

    /**
     * How much a notification looks like a player's now-playing one; 100 or more counts. A media
     * session or the transport category weigh most, a title with an artist line helps, and when
     * looking through notifications already shown (existing) an ongoing one is preferred. The
     * app's own notifications score 0.
     */
    public static int scoreNotification(String packageName, Notification notification, boolean existing) {
        if (packageName == null || packageName.equals("aman.lyricify")) {
            return 0;
        }
        Bundle extras = notification.extras;
        int score = 0;
        if (extras != null && extras.containsKey(Notification.EXTRA_MEDIA_SESSION)) {
            score += 100;
        }
        if (Notification.CATEGORY_TRANSPORT.equals(notification.category)) {
            score += 60;
        }
        String template = extras != null ? extras.getString(Notification.EXTRA_TEMPLATE) : null;
        if (template != null && template.contains("MediaStyle")) {
            score += 40;
        }
        if (extras != null && text(extras, Notification.EXTRA_TITLE) != null && text(extras, Notification.EXTRA_TEXT) != null) {
            score += 20;
        }
        if (existing && (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0) {
            score += 10;
        }
        return score;
    }

    /** Sends the song a notification shows to the rest of the app; source tells what found it. */
    public void handleNotification(StatusBarNotification sbn, String source) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        if (extras == null) {
            return;
        }
        String title = text(extras, Notification.EXTRA_TITLE);
        if (title == null || title.trim().isEmpty()) {
            return;
        }
        String artist = text(extras, Notification.EXTRA_TEXT);
        if (artist == null) {
            artist = text(extras, Notification.EXTRA_SUB_TEXT);
        }
        Intent intent = new Intent(ACTION_SONG);
        intent.setPackage(getPackageName());
        intent.putExtra("songTitle", title);
        intent.putExtra("artist", artist);
        intent.putExtra("artwork", artwork(notification));
        intent.putExtra("source", source);
        sendBroadcast(intent);
    }

    public static String text(Bundle extras, String key) {
        CharSequence value = extras.getCharSequence(key);
        return value != null ? value.toString() : null;
    }

    /** The notification's large icon as a bitmap no larger than MAX_ARTWORK, or null. */
    public Bitmap artwork(Notification notification) {
        Bitmap bitmap = null;
        Icon icon = notification.getLargeIcon();
        if (icon != null) {
            Drawable drawable = icon.loadDrawable(this);
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }
        if (bitmap == null && notification.extras.get(Notification.EXTRA_LARGE_ICON) instanceof Bitmap) {
            bitmap = (Bitmap) notification.extras.get(Notification.EXTRA_LARGE_ICON);
        }
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_ARTWORK) {
            float scale = (float) MAX_ARTWORK / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }
}
