/*
 * Takes a bitmap finished by the image loader base class and routes it by kind. Kind 0 shows it in
 * the ImageView held in a MediaSessionHelper's first field; any other kind stores it in an
 * ArtworkState for later use.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.http.MediaSessionHelper;
import app.image.BaseTarget;

public final class BitmapTarget extends BaseTarget {
    /**
     * Fixed at construction. It chooses the destination in onResourceReady and so decides how
     * target is cast.
     */
    public final int kind;
    public final Object target;

    public BitmapTarget(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        int kind = this.kind;
    }

    @Override
    public final void onResourceReady(Object obj) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                ((ImageView) ((MediaSessionHelper) this.target).first).setImageBitmap(bitmap);
                return;
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                ((ArtworkState) this.target).bitmap = bitmap2;
                return;
        }
    }

    private final void applyErrorImage(Drawable drawable) {
    }

    private final void applyPlaceholder(Drawable drawable) {
    }
}
