package app.ui;

import android.widget.ImageView;

import java.io.File;

/**
 * Loads the cover of a library song into a list row's image view. The song's file is the model, so
 * the cover embedded in it is shown; a failed load is logged by ArtworkLoadCallback kind 1 unless
 * config.quiet is set.
 */
public final class TrackArtworkLoader {
    public static final class Config {
        public boolean quiet;
    }

    public final Config config = new Config();

    public void load(ImageView view, TrackInfo track, String path) {
        d.AudioFileCover key = new d.AudioFileCover(new File(path).lastModified(), path);
        com.bumptech.glide.m request = (com.bumptech.glide.m) ((com.bumptech.glide.m) com.bumptech.glide.c_2.d(view.getContext()).s(key).f(k2.l_2.c)).c();
        request.P(new ArtworkLoadCallback(this, 1, track)).O(view);
    }
}
