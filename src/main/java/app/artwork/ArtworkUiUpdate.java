package app.artwork;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.ui.ArtworkState;
import app.ui.TagRepository;

/**
 * One Runnable for artwork updates on the UI thread, chosen by kind. Kind 4 (host a TagRepository,
 * value the picture bytes, extra their MIME type) shows the picture embedded in the tag editor's
 * file as soon as it is read; the editor's artwork state takes it over when the load completes.
 */
public final class ArtworkUiUpdate implements Runnable {
    public final Object host;
    public final Object value;
    public final int kind;

    public ArtworkUiUpdate(Object host, Object value, Object extra, int kind) {
        this.host = host;
        this.value = value;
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
            default:
                return;
        }
    }
}
