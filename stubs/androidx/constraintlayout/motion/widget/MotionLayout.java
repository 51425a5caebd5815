// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout (ConstraintLayout, not served here):
// a FrameLayout that moves between the start and end states of the first Transition of its
// app:layoutDescription MotionScene. Each state's <Constraint> entries set a child's visibility and
// alpha (faded over the transition's duration); the start state holds once inflated.
// A() = transitionToEnd, B() = transitionToStart.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Parses the scene once in the constructor into per-state lists keyed by ConstraintSet id, then
 * transitionToState looks up a state's list and applies each entry to the child with that id:
 * visibility at once, alpha through a view animation of the scene's duration (300 ms when the
 * Transition gives none). A state with no ConstraintSet only updates currentState; a missing child
 * is skipped.
 */
public class MotionLayout extends FrameLayout {
    private static final int[] VISIBILITIES = {View.VISIBLE, View.INVISIBLE, View.GONE};
    private int startState = -1;
    private int endState = -1;
    private int currentState = -1;
    private int duration = 300;
    /** Per state id: what each constrained child looks like in that state. */
    private final SparseArray<ArrayList<Constraint>> states = new SparseArray<>();

    public MotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = getResources().getIdentifier("layoutDescription", "attr", context.getPackageName());
        if (attr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            int scene = a.getResourceId(0, 0);
            a.recycle();
            if (scene != 0) {
                loadScene(scene);
            }
        }
        currentState = startState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        transitionToState(startState);
    }

    private void loadScene(int sceneId) {
        try (XmlResourceParser parser = getResources().getXml(sceneId)) {
            ArrayList<Constraint> constraints = null;
            boolean transitionRead = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("Transition".equals(tag) && !transitionRead) {
                    transitionRead = true;
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        String name = parser.getAttributeName(i);
                        if ("constraintSetStart".equals(name)) {
                            startState = parser.getAttributeResourceValue(i, -1);
                        } else if ("constraintSetEnd".equals(name)) {
                            endState = parser.getAttributeResourceValue(i, -1);
                        } else if ("duration".equals(name)) {
                            duration = parser.getAttributeIntValue(i, duration);
                        }
                    }
                } else if ("ConstraintSet".equals(tag)) {
                    constraints = new ArrayList<>();
                    states.put(idAttribute(parser), constraints);
                } else if ("Constraint".equals(tag) && constraints != null) {
                    int visibility = -1;
                    float alpha = Float.NaN;
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        String name = parser.getAttributeName(i);
                        if ("visibility".equals(name)) {
                            // The XML enum counts visible, invisible, gone as 0, 1, 2.
                            int value = parser.getAttributeIntValue(i, -1);
                            visibility = value < 0 || value > 2 ? -1 : VISIBILITIES[value];
                        } else if ("alpha".equals(name)) {
                            alpha = parser.getAttributeFloatValue(i, Float.NaN);
                        }
                    }
                    constraints.add(new Constraint(idAttribute(parser), visibility, alpha));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read MotionScene " + Integer.toHexString(sceneId), e);
        }
    }

    private static int idAttribute(XmlResourceParser parser) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if ("id".equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, -1);
            }
        }
        return -1;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void A() {
        transitionToState(endState);
    }

    public void B() {
        transitionToState(startState);
    }

    public void transitionToState(int stateId) {
        currentState = stateId;
        ArrayList<Constraint> constraints = states.get(stateId);
        if (constraints == null) {
            return;
        }
        for (Constraint c : constraints) {
            View child = findViewById(c.viewId);
            if (child == null) {
                continue;
            }
            if (c.visibility >= 0) {
                child.setVisibility(c.visibility);
            }
            if (!Float.isNaN(c.alpha)) {
                child.animate().alpha(c.alpha).setDuration(duration).start();
            }
        }
    }

    /** One <Constraint>: the child's visibility (-1 = unchanged) and alpha (NaN = unchanged). */
    private static final class Constraint {
        final int viewId;
        final int visibility;
        final float alpha;

        Constraint(int viewId, int visibility, float alpha) {
            this.viewId = viewId;
            this.visibility = visibility;
            this.alpha = alpha;
        }
    }
}
