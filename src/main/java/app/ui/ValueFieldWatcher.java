/*
 * Keeps the width and height fields in proportion: kind 0 watches width and writes height as width
 * divided by aspectRatio, and any other kind watches height and writes width as height times
 * aspectRatio. After each edit not caused by the other watcher, the onChange updater runs.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class ValueFieldWatcher implements TextWatcher {
    public final ArtworkMotionFragment fragment;
    public final VideoPanelUpdater onChange;
    public final int kind;

    public ValueFieldWatcher(ArtworkMotionFragment artworkMotionFragment, VideoPanelUpdater videoPanelUpdater, int i) {
        this.kind = i;
        this.fragment = artworkMotionFragment;
        this.onChange = videoPanelUpdater;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                ArtworkMotionFragment artworkMotionFragment = this.fragment;
                // The resizing flag is raised around each programmatic setText, so the partner
                // watcher fired by that change returns at once instead of writing back and running
                // onChange a second time.
                if (!artworkMotionFragment.resizing) {
                    if (editable.length() > 0) {
                        try {
                            // With aspectRatio 1.5, a width of 1920 gives a height of 1280; text
                            // that is not a number or overflows int throws and is swallowed,
                            // leaving height unchanged while onChange still runs.
                            int round = Math.round(Integer.parseInt(editable.toString()) / artworkMotionFragment.aspectRatio);
                            artworkMotionFragment.resizing = true;
                            artworkMotionFragment.heightInput.setText(String.valueOf(round));
                            artworkMotionFragment.resizing = false;
                        } catch (Exception unused) {
                        }
                    } else {
                        artworkMotionFragment.resizing = true;
                        // Clearing width clears height too.
                        artworkMotionFragment.heightInput.setText("");
                        artworkMotionFragment.resizing = false;
                    }
                    this.onChange.run();
                    return;
                }
                return;
            default:
                ArtworkMotionFragment artworkMotionFragment2 = this.fragment;
                if (!artworkMotionFragment2.resizing) {
                    if (editable.length() > 0) {
                        try {
                            // With aspectRatio 1.5, a height of 1280 gives a width of 1920; bad
                            // input leaves width unchanged.
                            int round2 = Math.round(Integer.parseInt(editable.toString()) * artworkMotionFragment2.aspectRatio);
                            artworkMotionFragment2.resizing = true;
                            artworkMotionFragment2.widthInput.setText(String.valueOf(round2));
                            artworkMotionFragment2.resizing = false;
                        } catch (Exception unused2) {
                        }
                    } else {
                        artworkMotionFragment2.resizing = true;
                        // Clearing height clears width likewise.
                        artworkMotionFragment2.widthInput.setText("");
                        artworkMotionFragment2.resizing = false;
                    }
                    this.onChange.run();
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
