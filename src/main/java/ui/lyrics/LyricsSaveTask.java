/*
 * A single Runnable that does one of three jobs, picked by which constructor built it: measuring a
 * paragraph of text inside a nested mutable snapshot, showing a search error in a dialog's views,
 * or writing lyrics to a file beside an audio file while reporting progress and results through
 * the saver's callback. The five fields are shared slots whose types depend on kind, and run casts
 * them back by kind, so a slot must only be read as the type its constructor stored.
 */
package ui.lyrics;

import typography.TypeStyle;
import typography.TypeStyles;

import kotlin.collections.EmptyList;

import metrics.Direction;
import unit.Density;

import aman.lyricify.Log;

import android.content.Context;
import android.net.Uri;
import android.os.Trace;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.search.SearchRanker;

import app.ui.LyricsSaveCallback;
import app.ui.ResultDialogTask;
import app.ui.ResultDispatcher;
import app.ui.SongSearchDialog;

import api.LrcSaver;

import app.embed.EmbedManager;

import androidx.compose.ui.text.font.FontLoader;

import paragraph.ParagraphMeasurement;

import state.MutableStateSnapshot;
import state.Snapshots;
import state.StateSnapshot;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.OutputStream;

public final class LyricsSaveTask implements Runnable {

    // 0: background text measurement, 1: search error display, 2: lyrics file save
    public final int kind;
    /**
     * Slot meanings by kind: owner is the saver, ranker or style; text is the audio path, error
     * message or text to measure; primary is the extension, progress bar or direction; secondary
     * is the context, error view or density; extra is the lyrics, search button or font loader.
     */
    public final Object owner;
    public final String text;
    public final Object primary;
    public final Object secondary;
    public final Object extra;

    public LyricsSaveTask(LrcSaver client, String audioPath, String extension, Context context, String lyrics) {
        this.kind = 2;
        this.owner = client;
        this.text = audioPath;
        this.primary = extension;
        this.secondary = context;
        this.extra = lyrics;
    }

    public LyricsSaveTask(SearchRanker ranker, ProgressBar progressBar, TextView errorView, String message, MaterialButton button) {
        this.kind = 1;
        this.owner = ranker;
        this.primary = progressBar;
        this.secondary = errorView;
        this.text = message;
        this.extra = button;
    }

    public LyricsSaveTask(TypeStyle style, Direction direction, String text, Density density, FontLoader fontLoader) {
        this.kind = 0;
        this.owner = style;
        this.primary = direction;
        this.text = text;
        this.secondary = density;
        this.extra = fontLoader;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 falls into the default branch; the constructors only ever
        // store 2 for that case.
        switch (this.kind) {
            case 0: {
                TypeStyle style = (TypeStyle) this.owner;
                Direction direction = (Direction) this.primary;
                String text = this.text;
                Density density = (Density) this.secondary;
                FontLoader fontLoader = (FontLoader) this.extra;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    StateSnapshot current = Snapshots.current();
                    MutableStateSnapshot parent = current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null;
                    MutableStateSnapshot snapshot;
                    // A nested snapshot can only come from a mutable current snapshot; a read-only
                    // current snapshot, or a null nested result, raises IllegalStateException
                    // before any measuring starts.
                    if (parent == null || (snapshot = parent.nested(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // enter makes the nested snapshot current and returns the previous one,
                        // which the finally block restores even when measuring throws.
                        StateSnapshot previous = snapshot.enter();
                        try {
                            TypeStyle resolved = TypeStyles.resolve(style, direction);
                            EmptyList empty = EmptyList.INSTANCE;
                            // Measures the text with the style resolved for the layout direction
                            // and two empty lists; the measured result is not kept.
                            new ParagraphMeasurement(text, resolved, empty, empty, fontLoader, density).measure();
                        } finally {
                            StateSnapshot.restore(previous);
                        }
                    } catch (Throwable th) {
                        // On failure the snapshot is disposed without committing, and the same
                        // error propagates to the caller.
                        snapshot.dispose();
                        throw th;
                    }
                    // Commit happens only after a normal exit; verify is applied to the commit
                    // result, and the snapshot is disposed afterwards.
                    snapshot.commit().verify();
                    snapshot.dispose();
                } finally {
                    // Runs on every path, including the IllegalStateException thrown before
                    // measuring, so the trace section is always closed.
                    Trace.endSection();
                }
                return;
            }
            case 1: {
                SearchRanker ranker = (SearchRanker) this.owner;
                ((ProgressBar) this.primary).setVisibility(View.GONE);
                TextView errorView = (TextView) this.secondary;
                errorView.setVisibility(View.VISIBLE);
                errorView.setText("Error: " + this.text);
                // The button is reset through the dialog held by the ranker, so ranker.host must
                // be a SongSearchDialog or this cast throws.
                SongSearchDialog.resetSearchButton((SongSearchDialog) ranker.host, (MaterialButton) this.extra);
                return;
            }
            default: {
                String audioPath = this.text;
                Context context = (Context) this.secondary;
                String lyrics = (String) this.extra;
                LrcSaver client = (LrcSaver) this.owner;
                String extension = (String) this.primary;
                try {
                    File file = new File(audioPath);
                    if (!file.exists()) {
                        client.reportError("Audio file doesn't exist");
                        return;
                    }
                    String name = file.getName();
                    int lastIndexOf = name.lastIndexOf('.');
                    // For "song.flac" with extension ".lrc", the last dot is at index 4, giving
                    // "song.lrc"; a name with no dot, or only a leading dot such as ".hidden"
                    // (index 0), keeps the whole name and appends, giving ".hidden.lrc".
                    String fileName = lastIndexOf > 0 ? name.substring(0, lastIndexOf) + extension : name.concat(extension);
                    String outputPath = file.getParent() + "/" + fileName;
                    String status = "Creating " + extension + " file...";
                    // client.callback is read again before each status update, so a callback that
                    // becomes null mid-save only skips the later messages.
                    LyricsSaveCallback callback = (LyricsSaveCallback) client.callback;
                    if (callback != null) {
                        callback.embedManager.showStatus(status);
                    }
                    // A null URI ends the save: a ResultDialogTask with mode 1 and the parent
                    // directory path is posted to the UI thread instead of an error message.
                    Uri uri = client.createOutputUri(outputPath, extension);
                    if (uri == null) {
                        String parentPath = file.getParent();
                        callback = (LyricsSaveCallback) client.callback;
                        if (callback != null) {
                            ResultDispatcher dispatcher = (ResultDispatcher) callback.embedManager.dispatcher;
                            if (dispatcher != null) {
                                dispatcher.activity.runOnUiThread(new ResultDialogTask(dispatcher, parentPath, 1));
                            }
                        }
                        return;
                    }
                    callback = (LyricsSaveCallback) client.callback;
                    if (callback != null) {
                        callback.embedManager.showStatus("Writing lyrics...");
                    }
                    // Mode "wt" opens for writing with truncation, so an existing lyrics file is
                    // replaced rather than appended to; try-with-resources closes the stream on
                    // every path.
                    try (OutputStream stream = context.getContentResolver().openOutputStream(uri, "wt")) {
                        if (stream != null) {
                            // The lyrics are encoded as UTF-8 explicitly, independent of the
                            // platform's default charset.
                            stream.write(lyrics.getBytes("UTF-8"));
                            stream.flush();
                            callback = (LyricsSaveCallback) client.callback;
                            if (callback != null) {
                                EmbedManager manager = callback.embedManager;
                                String message = "Lyrics file saved: " + EmbedManager.displayPath(outputPath);
                                ResultDispatcher dispatcher = (ResultDispatcher) manager.dispatcher;
                                if (dispatcher != null) {
                                    // runOnUiThread posts the success dialog, with mode 0 and the
                                    // saved path's display form, to the activity's UI thread.
                                    dispatcher.activity.runOnUiThread(new ResultDialogTask(dispatcher, message, 0));
                                }
                            }
                        } else {
                            client.reportError("Cannot open file for writing");
                        }
                    } catch (Exception e) {
                        // Failures while opening or writing the stream are logged and reported as
                        // "Write failed"; other exceptions, such as one from createOutputUri,
                        // reach the outer handler below.
                        Log.error("LrcSaver", "Write failed", e);
                        client.reportError("Write failed: " + e.getMessage());
                    }
                } catch (Exception e) {
                    Log.error("LrcSaver", "Unexpected error", e);
                    client.reportError("Error: " + e.getMessage());
                }
                return;
            }
        }
    }
}
