package app.ui;

import app.lifecycle.LifecycleCallback;

/**
 * Holds the fragment and declares no callback methods of its own.
 */
public final class PlayerLifecycleHook implements LifecycleCallback {
    public final ArtworkMotionFragment player;

    public PlayerLifecycleHook(ArtworkMotionFragment artworkMotionFragment) {
        this.player = artworkMotionFragment;
    }
}
