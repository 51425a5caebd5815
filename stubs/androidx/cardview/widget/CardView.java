// Stand-in for androidx.cardview.widget.CardView (AndroidX CardView, not served here): a FrameLayout on
// a rounded, elevated background that clips its children to the rounded shape. Reads the app:
// attributes cardCornerRadius, cardBackgroundColor, cardElevation and contentPadding by name.
// k = the content padding, l = the padding requested last; a() sets the padding really applied.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect k = new Rect();
    public final Rect l = new Rect();
    public final GradientDrawable cardBackground = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        cardBackground.setCornerRadius(appDimension(attrs, "cardCornerRadius", 4 * density));
        TypedArray colors = appStyled(attrs, "cardBackgroundColor");
        cardBackground.setColor(colors == null ? themeCardColor(context) : colors.getColor(0, Color.WHITE));
        if (colors != null) {
            colors.recycle();
        }
        setBackground(cardBackground);
        setElevation(appDimension(attrs, "cardElevation", 2 * density));
        int padding = (int) appDimension(attrs, "contentPadding", 0);
        k.set(padding, padding, padding, padding);
        if (padding != 0) {
            a(this, padding, padding, padding, padding);
        }
        setClipToOutline(true);
    }

    /** Without a colour of its own the card is light on a light theme and dark grey on a dark one. */
    private static int themeCardColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int background = a.getColor(0, Color.WHITE);
        a.recycle();
        float[] hsv = new float[3];
        Color.colorToHSV(background, hsv);
        return hsv[2] > 0.5f ? Color.WHITE : 0xFF424242;
    }

    /** The attribute named in the app's resources, or null when the app has no such attribute. */
    protected TypedArray appStyled(AttributeSet attrs, String name) {
        int attr = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attr == 0 || attrs == null) {
            return null;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    protected float appDimension(AttributeSet attrs, String name, float defValue) {
        TypedArray a = appStyled(attrs, name);
        if (a == null) {
            return defValue;
        }
        float value = a.getDimension(0, defValue);
        a.recycle();
        return value;
    }

    /** The padding really applied to the card's frame (content padding plus shadow room). */
    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
