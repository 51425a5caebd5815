/*
 * Runs UI-thread updates for the fragment's video panel, with the mode choosing the update. Modes
 * 0 and 2 show short failure toasts. Mode 1 shows the loading container with an indeterminate bar
 * and "Connecting...". Mode 3 hides the container. Any other mode works out again which size
 * buttons are enabled. Callers post these through runOnUiThread because they touch views.
 */
package app.ui;

import android.widget.Toast;

public final class VideoPanelUpdater implements Runnable {
    public final int mode;
    public final ArtworkMotionFragment host;

    public VideoPanelUpdater(ArtworkMotionFragment artworkMotionFragment, int mode) {
        this.mode = mode;
        this.host = artworkMotionFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Toast.makeText(this.host.h(), "Video not available", 0).show();
                return;
            case 1:
                ArtworkMotionFragment artworkMotionFragment = this.host;
                // 0 is View.VISIBLE, and mode 3 uses 8, which is View.GONE.
                artworkMotionFragment.loadingContainer.setVisibility(0);
                artworkMotionFragment.loadingBar.setIndeterminate(true);
                artworkMotionFragment.loadingText.setText("Connecting...");
                return;
            case 2:
                Toast.makeText(this.host.h(), "Failed to resolve video URL", 0).show();
                return;
            case 3:
                this.host.loadingContainer.setVisibility(8);
                return;
            default:
                // Enable the buttons only for a valid, non-zero size
                ArtworkMotionFragment artworkMotionFragment2 = this.host;
                String widthText = artworkMotionFragment2.widthInput.getText().toString().trim();
                String heightText = artworkMotionFragment2.heightInput.getText().toString().trim();
                boolean invalidSize = widthText.isEmpty() || heightText.isEmpty();
                if (!invalidSize) {
                    try {
                        int width = Integer.parseInt(widthText);
                        int height = Integer.parseInt(heightText);
                        // For example, "0" by "300" counts as invalid. Text such as "abc", or a
                        // number beyond int range, throws NumberFormatException and is invalid
                        // too. "-5" parses and passes this check.
                        if (width == 0 || height == 0) {
                            invalidSize = true;
                        }
                    } catch (NumberFormatException e) {
                        invalidSize = true;
                    }
                }
                String str = artworkMotionFragment2.artworkUrl;
                // Resizing needs a URL template holding {w}. Without it, resize stays disabled
                // while saving still follows the size check alone.
                boolean resizable = str != null && str.contains("{w}");
                artworkMotionFragment2.resizeButton.setEnabled(!invalidSize && resizable);
                // Disabled buttons are drawn at half opacity so their state can be seen.
                artworkMotionFragment2.resizeButton.setAlpha((invalidSize || !resizable) ? 0.5f : 1.0f);
                artworkMotionFragment2.saveGalleryButton.setEnabled(!invalidSize);
                artworkMotionFragment2.saveGalleryButton.setAlpha(!invalidSize ? 1.0f : 0.5f);
                return;
        }
    }
}
