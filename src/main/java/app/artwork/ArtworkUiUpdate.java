package app.artwork;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import aman.lyricify.YoulyPlayerActivity;

import app.ui.ArtworkState;
import app.ui.TagRepository;
import app.ui.TrackInfo;
import app.ui.TypedHolder;
import app.ui.UiRunnable;

import java.io.InputStream;

/**
 * One Runnable for artwork updates on the UI thread, chosen by kind. Kind 4 (host a TagRepository,
 * value the picture bytes, extra their MIME type) shows the picture embedded in the tag editor's
 * file as soon as it is read; the editor's artwork state takes it over when the load completes.
 * Kind 6 (host the player screen's TypedHolder, value the library track that matches the playing
 * song, extra the session's artwork or null) shows the track's album art when the session has none.
 */
public final class ArtworkUiUpdate implements Runnable {
    public final Object host;
    public final Object value;
    public final Object extra;
    public final int kind;

    public ArtworkUiUpdate(Object host, Object value, Object extra, int kind) {
        this.host = host;
        this.value = value;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                ArtworkState state = ((TagRepository) this.host).activity.artworkState;
                byte[] data = (byte[]) this.value;
                Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Bytes that do not decode leave the placeholder in place.
                if (picture != null) {
                    state.imageView.setImageBitmap(picture);
                    state.imageView.setVisibility(View.VISIBLE);
                    state.placeholder.setVisibility(View.GONE);
                }
                return;
            }
            case 6: {
                TrackInfo track = (TrackInfo) this.value;
                if (this.extra != null || track.artworkUri == null) {
                    return;
                }
                YoulyPlayerActivity player = (YoulyPlayerActivity) ((TypedHolder) this.host).second;
                try (InputStream stream = player.getContentResolver().openInputStream(track.artworkUri)) {
                    Bitmap art = BitmapFactory.decodeStream(stream);
                    if (art != null) {
                        new UiRunnable(player, 23, art).run();
                    }
                } catch (Exception e) {
                    // A track without album art has no such file; the player keeps its placeholder.
                }
                return;
            }
            default:
                return;
        }
    }
}
