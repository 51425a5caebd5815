/*
 * Stores a loaded image as the artwork state's new bitmap, then starts a background thread that
 * runs UiRunnable with this target, 18 and the source URL.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ArtworkLoadTarget extends B2.b_2 {
    public final ArtworkState artworkState;
    public final String url;

    public ArtworkLoadTarget(ArtworkState artworkState, String str) {
        this.artworkState = artworkState;
        this.url = str;
    }

    @Override // B2.b_2
    public final void g(Drawable drawable) {
    }

    @Override // B2.b_2
    public final void a(Object obj) {
        // The cast assumes the loader delivers a Bitmap; any other type throws ClassCastException
        // before the state is touched.
        Bitmap bitmap = (Bitmap) obj;
        ArtworkState artworkState = this.artworkState;
        artworkState.newBitmap = bitmap;
        new Thread(new UiRunnable(this, 18, this.url)).start();
    }
}
