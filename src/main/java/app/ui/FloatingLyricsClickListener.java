/*
 * Handles clicks on the floating lyrics window, with the mode picking the behaviour. Mode 0
 * collapses the expanded lyrics container with a shrink-and-fade animation. Any other mode hands
 * the current song to the full-screen SyncedLyricsActivity and stops the service.
 */
package app.ui;

import aman.lyricify.FloatingLyricsService;
import aman.lyricify.SyncedLyricsActivity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.anim.ViewAnimatorListener;

public final class FloatingLyricsClickListener implements View.OnClickListener {
    public final int mode;

    public final FloatingLyricsService self;

    public FloatingLyricsClickListener(FloatingLyricsService serv, int mode) {
        this.mode = mode;
        this.self = serv;
    }

    @Override
    public final void onClick(View v) {
        FloatingLyricsService serv = this.self;
        switch (this.mode) {
            case 0: {
                // The flag is cleared before the animation starts, so a click during the 300 ms
                // collapse finds it false and does nothing.
                if (serv.lyricsExpanded) {
                    serv.lyricsExpanded = false;
                    // A pivot at 0,0 makes the container shrink toward its top-left corner.
                    serv.lyricsContainer.setPivotX(0.0f);
                    serv.lyricsContainer.setPivotY(0.0f);
                    serv.lyricsContainer.animate().scaleX(0.2f).scaleY(0.2f).alpha(0.0f).setDuration(300L).setInterpolator(new AccelerateInterpolator()).setListener(new ViewAnimatorListener(6, serv)).start();
                    return;
                }
                return;
            }
            default: {
                serv.getClass();
                Intent fullscreen = new Intent(serv, SyncedLyricsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a service, combined
                // with FLAG_ACTIVITY_SINGLE_TOP.
                fullscreen.addFlags(268435456 | 536870912);
                fullscreen.putExtra("SONG_TITLE", serv.songTitle);
                fullscreen.putExtra("SONG_ARTIST", serv.songArtist);
                fullscreen.putExtra("ARTWORK_URL", serv.artworkUrl);
                fullscreen.putExtra("LYRICS", serv.lyrics);
                serv.startActivity(fullscreen);
                serv.stopSelf();
                return;
            }
        }
    }
}
