/*
 * Glide listener shared by three callers, where kind decides what target and extra hold. For kind
 * 0 they are a SongSearchDialog and its ImageView, for kind 1 a TrackArtworkLoader and a
 * TrackInfo, and for any other kind an ArtworkState and a URL string. On success, kinds 0 and 1
 * only start an animated drawable, while the default kind shows the image and updates the tag
 * editor. On failure each kind reports in its own way.
 */
package app.ui;

import aman.lyricify.Log;
import aman.lyricify.TagEditorActivity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public final class ArtworkLoadCallback implements A2.f_2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ArtworkLoadCallback(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) obj;
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                    break;
                }
                break;
            }
            case 1: {
                Drawable drawable = (Drawable) obj;
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                    break;
                }
                break;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                ArtworkState state = (ArtworkState) this.target;
                state.imageView.setImageDrawable(drawable);

                TagEditorActivity activity = state.activity;
                // The drawable is already shown at this point. A second Glide request for the same
                // url is then issued from the activity with an ArtworkLoadTarget. Only after that
                // is the state marked loaded and the remove button enabled, and then the callback,
                // the UI refresh and the toast run in that order.
                com.bumptech.glide.m baseRequest = com.bumptech.glide.c_2.b(activity).c(activity).m();
                String url = (String) this.extra;
                com.bumptech.glide.m request = (com.bumptech.glide.m) ((com.bumptech.glide.m) baseRequest.T(url).f(k2.l_2.b)).A();
                request.N(new ArtworkLoadTarget(state, url), request);
                state.loaded = true;
                state.removeButton.setEnabled(true);
                state.callback.run();
                activity.refreshUi();
                Toast.makeText(activity, "Metadata fetched!", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public final void b(k2.u_2 error) {
        switch (this.kind) {
            case 0:
                // The ImageView is touched only when the dialog was given a bitmap. The work is
                // posted to the view's message queue, so it runs after this failure callback
                // returns.
                if (((SongSearchDialog) this.target).artwork != null) {
                    View view = (ImageView) this.extra;
                    view.post(new UiRunnable(this, 4, view));
                }
                break;
            case 1:
                TrackArtworkLoader loader = (TrackArtworkLoader) this.target;
                if (!loader.config.quiet) {
                    Log.e("LyricifyGlide", "FAILED to load: " + ((TrackInfo) this.extra).title, error);
                }
                break;
            default:
                String url = (String) this.extra;
                android.util.Log.e("TagEditorArtworkHelper", "Glide Load Failed for URL: " + url, error);
                ((ArtworkState) this.target).activity.refreshUi();
                break;
        }
    }
}
