/*
 * Lifecycle observer holding the fragment; it overrides no callbacks, so every lifecycle event
 * reaches the interface's empty defaults.
 */
package app.ui;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class PlayerLifecycleHook implements DefaultLifecycleObserver {
    public final ArtworkMotionFragment fragment;

    public PlayerLifecycleHook(ArtworkMotionFragment artworkMotionFragment) {
        this.fragment = artworkMotionFragment;
    }
}
