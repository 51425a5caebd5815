/*
 * Two unrelated jobs share one set of loosely typed fields: outlining a rectangle, and two
 * tag-editor actions. buildPath works in two passes. First it sizes each corner shape and builds a
 * matrix that moves it to its rectangle corner. Then it joins the corners into one path and draws
 * an edge from each corner to the next. Edges that overlap a corner go into a separate clip path,
 * which is unioned into the result at the end; overlapsCorner makes that test. The tag-editor
 * methods show a status and post a task to the UI thread, or open a song search dialog prefilled
 * from the screen's fields.
 */
package app.ui;

import aman.lyricify.TagEditorActivity;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import listener.LyricsFragmentListener;
import lyricsedit.TextFieldState;
import app.tasks.ScrollHideTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;

/**
 * Each constructor fills the Object fields with different types, and each method casts them back.
 * buildPath and overlapsCorner need the no-argument constructor; showApplyingCachedMetadata and
 * openSongSearch need the TagEditorActivity one. Using the wrong one throws ClassCastException.
 */
@SuppressWarnings({ "rawtypes"})
public final class CornerPathBuilder {
    // Scratch path that overlapsCorner refills with one corner's outline on each call.
    public Object boundsPath;
    // Set to true only by the no-argument constructor. When false, buildPath skips the overlap
    // test and draws every edge straight into the output path.
    public boolean clipEnabled;
    // Holds the bounds rectangle during buildPath. It is used as the subtrahend for edges that
    // overlap a corner.
    public Object innerPath;
    // One shape object reused for each of the four edges in turn.
    public Object cornerShape;
    // Two-float buffer {x, y} that is mapped through the matrices in place. Its contents are
    // overwritten many times per corner.
    public Serializable scratchPoints;
    // Second two-float buffer, holding the start point of the next corner while scratchPoints
    // holds the end of the current one.
    public Serializable scratchPoint;
    public Object tempPath;
    // In the no-argument form these five fields are: the clip path, four corner-placing matrices,
    // four edge-placing matrices, four corner shapes and an anchor point. In the other form they
    // hold the action, dispatcher, artwork state, activity and field state.
    public final Object clipPath;
    public final Object translations;
    public final Object rotations;
    public final Object activity;
    public final Object point;
    // The editor half's screen, the same object as activity; and the metadata the screen was
    // opened with (CACHED_METADATA), if any
    public Object host;
    public LyricsData cachedMetadata;

    // Holds the tag editor state used by showApplyingCachedMetadata() and openSongSearch()
    public CornerPathBuilder(TagEditorActivity activity, CallbackDispatcher dispatcher, ArtworkState artwork, TextFieldState fieldState, ActivityAction action) {
        this.clipEnabled = false;
        this.activity = activity;
        this.translations = dispatcher;
        this.rotations = artwork;
        this.point = fieldState;
        this.clipPath = action;
        this.host = activity;
    }


    // Allocates every buffer once, so repeated buildPath calls reuse the same objects instead of
    // keeping per-call state.
    public CornerPathBuilder() {
        activity = new g3.v_2[4];
        translations = new Matrix[4];
        rotations = new Matrix[4];
        point = new PointF();
        clipPath = new Path();
        innerPath = new Path();
        cornerShape = new g3.v_2();
        this.scratchPoints = new float[2];
        scratchPoint = new float[2];
        tempPath = new Path();
        boundsPath = new Path();
        clipEnabled = true;

        // All four slots are filled, because buildPath indexes corners 0 to 3 without null checks.
        for (int i = 0; i < 4; i++) {
            ((g3.v_2[])activity)[i] = new g3.v_2();
            ((Matrix[])translations)[i] = new Matrix();
            ((Matrix[])rotations)[i] = new Matrix();
        }
    }

    // Builds the outline for bounds: the four corners first, then the edges between them.
    // Edges that overlap a corner are collected in the clip path and unioned in at the end.
    public void buildPath(g3.n appearance, float[] angles, float interpolation, RectF bounds, g3.g_2 collector, Path path) {
        int i;
        // The output path is rewound first, so anything the caller had in it is discarded.
        path.rewind();
        Path clip = (Path) clipPath;
        clip.rewind();
        Path innerPath = (Path) this.innerPath;
        innerPath.rewind();
        innerPath.addRect(bounds, Path.Direction.CW);

        // First pass: size each corner shape and build its matrices. Nothing is drawn yet.
        for(i = 0; i < 4; ++i) {
            g3.d_2 edgeTreatment;
            // With no angles array, the per-corner value comes from appearance.f, g, h and e for
            // corners 0 to 3. Otherwise each corner gets a g3.c_2 built from angles[i].
            if (angles == null) {
                edgeTreatment = (i != 1 ? (i != 2 ? (i != 3 ? appearance.f : appearance.e) : appearance.h) : appearance.g);
            } else {
                edgeTreatment = new g3.c_2(angles[i]);
            }

            J4.l_2 treatment = (i != 1 ? (i != 2 ? (i != 3 ? appearance.b : appearance.a_3) : appearance.d) : appearance.c);
            g3.v_2 shape = ((g3.v_2[])activity)[i];

            treatment.getClass();
            // Fills this corner's shape from the interpolation and the value the edge treatment
            // derives from bounds.
            treatment.r(shape, interpolation, edgeTreatment.a(bounds));
            // Rotation in degrees: corner 0 gets 90, 1 gets 180, 2 gets 270 and 3 gets 0.
            int idx = ((i + 1) % 4) * 90;

            ((Matrix[])translations)[i].reset();
            // Anchors go clockwise from the top-right: 0 top-right, 1 bottom-right, 2 bottom-left,
            // 3 top-left. The translation matrix rotates shape-local points first, then moves them
            // to the anchor. The shape's (b, c) point is mapped through it, and the edge matrix is
            // placed at that point with the same rotation, so edge i begins where corner i ends.
            PointF anchor = (PointF) point;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        anchor.set(bounds.right, bounds.top);
                    } else {
                        anchor.set(bounds.left, bounds.top);
                    }
                } else {
                    anchor.set(bounds.left, bounds.bottom);
                }
            } else {
                anchor.set(bounds.right, bounds.bottom);
            }

            ((Matrix[])translations)[i].setTranslate(anchor.x, anchor.y);
            ((Matrix[])translations)[i].preRotate(idx);
            ((float[])this.scratchPoints)[0] = ((g3.v_2[])activity)[i].b;
            ((float[])this.scratchPoints)[1] = ((g3.v_2[])activity)[i].c;
            ((Matrix[])translations)[i].mapPoints((float[]) this.scratchPoints);
            ((Matrix[])rotations)[i].reset();
            ((Matrix[])rotations)[i].setTranslate(((float[])this.scratchPoints)[0], ((float[])this.scratchPoints)[1]);
            ((Matrix[])rotations)[i].preRotate(idx);


        }

        // Second pass: draw corners and edges in order, so the outline runs clockwise around the
        // rectangle.
        for(i = 0; i < 4; ++i) {
            g3.v_2 corner = ((g3.v_2[])activity)[i];
            corner.getClass();
            ((float[])scratchPoints)[0] = 0.0F;
            ((float[])scratchPoints)[1] = corner.a;
            ((Matrix[])translations)[i].mapPoints((float[]) scratchPoints);
            // Corner 0 starts the contour with moveTo. Later corners use lineTo, so the edges and
            // corners form one connected contour.
            if (i == 0) {
                path.moveTo(((float[])scratchPoints)[0], ((float[])scratchPoints)[1]);
            } else {
                path.lineTo(((float[])scratchPoints)[0], ((float[])scratchPoints)[1]);
            }

            ((g3.v_2[])activity)[i].b(((Matrix[])translations)[i], path);
            // With a collector, bit i of the renderer's m_2 is cleared and slot k[i] gets copies
            // of the corner's matrix and curve list. The copies are needed because translations[i]
            // is reset on the next call.
            if (collector != null) {
                g3.v_2 shape = ((g3.v_2[])activity)[i];
                Matrix matrix = ((Matrix[])translations)[i];
                g3.j_2 shadowRenderer = collector.a;
                BitSet shadowBitSet = shadowRenderer.m_2;
                shape.getClass();
                shadowBitSet.set(i, false);
                shape.a(shape.e);
                Matrix curveMatrix = new Matrix(matrix);
                ArrayList curves = new ArrayList(shape.g);
                g3.p_2 cornersShadowOperation = new g3.p_2(curves, curveMatrix);
                shadowRenderer.k[i] = cornersShadowOperation;
            }

            // Wraps around, so corner 3's edge runs to corner 0.
            int nextIndex = (i + 1) % 4;
            ((float[])scratchPoints)[0] = ((g3.v_2[])activity)[i].b;
            ((float[])scratchPoints)[1] = ((g3.v_2[])activity)[i].c;
            ((Matrix[])translations)[i].mapPoints((float[]) scratchPoints);
            // Edge length is the distance from this corner's mapped end to the next corner's
            // mapped start, minus 0.001 and clamped at zero. For example, points 10 apart give
            // 9.999, and coincident points give 0.
            g3.v_2 nextCorner = ((g3.v_2[])activity)[nextIndex];
            ((float[])scratchPoint)[0] = 0.0F;
            ((float[])scratchPoint)[1] = nextCorner.a;
            ((Matrix[])translations)[nextIndex].mapPoints((float[]) scratchPoint);
            // Length of the edge from the end of this corner to the start of the next one
            float dis = Math.max((float)Math.hypot(((float[])scratchPoints)[0] - ((float[])scratchPoint)[0], ((float[])scratchPoints)[1] - ((float[])scratchPoint)[1]) - 0.001F, 0.0F);
            ((float[])scratchPoints)[0] = ((g3.v_2[])activity)[i].b;
            ((float[])scratchPoints)[1] = ((g3.v_2[])activity)[i].c;
            ((Matrix[])translations)[i].mapPoints((float[]) scratchPoints);
            if (i != 1 && i != 3) {
                Math.abs(bounds.centerY() - ((float[])scratchPoints)[1]);
            } else {
                Math.abs(bounds.centerX() - ((float[])scratchPoints)[0]);
            }

            float y = 0;
            g3.v_2 corner2 = ((g3.v_2) cornerShape);
            corner2.d(0.0F, 270.0F - 0.0F, y);
            Object invertedEdge = (i != 1 ? (i != 2 ? (i != 3 ? appearance.j : appearance.i) : appearance.l) : appearance.k);
            invertedEdge.getClass();
            corner2.c(dis, y);
            ((Path)tempPath).reset();
            // The edge is first drawn into tempPath only so it can be tested against both
            // neighbouring corners.
            corner2.b(((Matrix[])rotations)[i], (Path) tempPath);
            // An overlapping edge is drawn into clip as its own subpath, starting with moveTo.
            // Other edges continue the main contour.
            if (clipEnabled && (overlapsCorner((Path) this.tempPath, i) || overlapsCorner((Path) this.tempPath, nextIndex))) {
                ((Path)tempPath).op((Path) tempPath, innerPath, Path.Op.DIFFERENCE);
                ((float[])scratchPoints)[0] = 0.0F;
                ((float[])scratchPoints)[1] = corner2.a;
                ((Matrix[])rotations)[i].mapPoints((float[]) scratchPoints);
                clip.moveTo(((float[])scratchPoints)[0], ((float[])scratchPoints)[1]);
                corner2.b(((Matrix[])rotations)[i], clip);
            } else {
                corner2.b(((Matrix[])rotations)[i], path);
            }

            // Edge operations use bits 4 to 7 of m_2 (i + 4) and slot l[i], separate from the
            // corner bits 0 to 3 and slots k[i].
            if (collector != null) {
                Matrix matrix = ((Matrix[])rotations)[i];
                g3.j_2 rendererxx = collector.a;
                BitSet bitSet = rendererxx.m_2;
                int index = i + 4;
                bitSet.set(index, false);
                corner2.a(corner2.e);
                Matrix matrixx = new Matrix(matrix);
                ArrayList curves = new ArrayList(corner2.g);
                g3.p_2 operation = new g3.p_2(curves, matrixx);
                rendererxx.l[i] = operation;
            }
        }

        // Both paths are closed. clip is unioned in only when some edge was diverted into it.
        path.close();
        clip.close();
        if (!clip.isEmpty()) {
            path.op(clip, Path.Op.UNION);
        }
    }

    // Intersects the edge path with the corner's outline and reports whether anything is left
    public boolean overlapsCorner(Path cornerEdgePath, int index) {
        ((Path)boundsPath).reset();
        ((g3.v_2[])activity)[index].b(((Matrix[])translations)[index], (Path) boundsPath);
        // The same RectF is overwritten by each computeBounds call; only the bounds after the
        // intersection decide the result.
        RectF previousBounds = new RectF();
        cornerEdgePath.computeBounds(previousBounds, true);
        ((Path)boundsPath).computeBounds(previousBounds, true);
        // INTERSECT replaces the caller's path with the intersection, so cornerEdgePath is changed
        // after this call.
        cornerEdgePath.op((Path) boundsPath, Path.Op.INTERSECT);
        cornerEdgePath.computeBounds(previousBounds, true);
        // True when the intersection has any area. A 0-width sliver, for example, gives an empty
        // rect and returns false.
        return !previousBounds.isEmpty() || previousBounds.width() > 1.0F && previousBounds.height() > 1.0F;
    }

    // Needs the TagEditorActivity constructor. It shows the status text, then posts a
    // ScrollHideTask built with 14 and this object to the UI thread.
    public void showApplyingCachedMetadata() {
        TagEditorActivity activity = (TagEditorActivity) this.activity;
        activity.showStatus("Applying cached metadata...");
        activity.runOnUiThread(new ScrollHideTask(14, this));
    }


    // Needs the TagEditorActivity constructor. The search dialog is seeded with the editor's file
    // path and its current title and artist text.
    public void openSongSearch() {
        TagEditorActivity editor = (TagEditorActivity) this.activity;
        String title = editor.titleEdit.getText().toString();
        String artist = editor.artistEdit.getText().toString();

        TrackInfo info = new TrackInfo(null, editor.filePath, title, artist, -1, 0);

        SongSearchDialog dialog = new SongSearchDialog(editor, info, null);
        // The dialog is told to hide its fab, and it gets a LyricsFragmentListener wrapping this
        // object as its tag-editor target before it is shown.
        dialog.hideFab = true;
        dialog.tagEditorTarget = new LyricsFragmentListener(this);
        dialog.show();
    }
}
