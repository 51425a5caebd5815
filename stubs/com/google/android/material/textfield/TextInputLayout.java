// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components, not served
// here): a vertical LinearLayout with a hint label above a row that holds the EditText and an optional
// end icon, on a box background. V = RTL corners, O = the box drawable, U = its shape model,
// c() = applyBoxAttributes, under their short names.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The hint is a static 12sp label above the field, shown whenever it is non-empty, instead of
 * TextInputLayout's animated floating hint. The box drawable becomes the background of the whole
 * layout.
 */
public class TextInputLayout extends LinearLayout {
    public static final int BOX_BACKGROUND_NONE = 0;
    public static final int BOX_BACKGROUND_FILLED = 1;
    public static final int BOX_BACKGROUND_OUTLINE = 2;
    public static final int END_ICON_NONE = 0;
    public static final int END_ICON_PASSWORD_TOGGLE = 1;
    public static final int END_ICON_CLEAR_TEXT = 2;
    public static final int END_ICON_DROPDOWN_MENU = 3;

    public boolean V;
    public g3.j_2 O;
    public g3.n U;

    private final TextView hintView;
    private final LinearLayout inputRow;
    private final ImageButton endIconView;
    private EditText editText;
    private CharSequence hint;
    private int boxBackgroundMode = BOX_BACKGROUND_FILLED;
    private int boxBackgroundColor = 0;
    private int endIconMode = END_ICON_NONE;

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hintView.setVisibility(GONE);
        super.addView(hintView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        super.addView(inputRow, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        endIconView = new ImageButton(context);
        endIconView.setBackground(null);
        endIconView.setVisibility(GONE);
        inputRow.addView(endIconView, new LayoutParams((int) (48 * density), (int) (48 * density)));
        int pad = (int) (12 * density);
        setPadding(pad, pad / 2, pad / 2, pad / 2);
        // The corner radius is fixed at 4dp, and app:boxCornerRadius attributes are not read.
        U = g3.n.ofCornerSize(4 * density);
        O = new g3.j_2(U);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence xmlHint = a.getText(0);
        a.recycle();
        if (xmlHint != null) {
            setHint(xmlHint);
        }
        boxBackgroundMode = appInt(context, attrs, "boxBackgroundMode", boxBackgroundMode, false);
        boxBackgroundColor = appInt(context, attrs, "boxBackgroundColor", boxBackgroundColor, true);
        endIconMode = appInt(context, attrs, "endIconMode", endIconMode, false);
        c();
    }

    /** An app: attribute of the layout XML, found by name among the app's attributes. */
    private static int appInt(Context context, AttributeSet attrs, String name, int defValue, boolean color) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attr == 0 || attrs == null) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int value = color ? a.getColor(0, defValue) : a.getInt(0, defValue);
        a.recycle();
        return value;
    }

    /** The EditText goes into the input row, before the end icon; other children stack below. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only the first EditText goes into the input row, and a second one is stacked below as a
        // plain child. TextInputLayout instead throws IllegalArgumentException when a second
        // EditText is added.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            if (hint == null && editText.getHint() != null) {
                setHint(editText.getHint());
            }
            editText.setHint(null);
            editText.setBackground(null);
            inputRow.addView(child, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            if (endIconMode > END_ICON_NONE) {
                setEndIconMode(endIconMode);
            }
            return;
        }
        super.addView(child, index, params);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        hintView.setText(hint);
        hintView.setVisibility(hint == null || hint.length() == 0 ? GONE : VISIBLE);
    }

    public void setHintTextColor(ColorStateList colors) {
        hintView.setTextColor(colors);
    }

    public void setBoxBackgroundMode(int mode) {
        boxBackgroundMode = mode;
        c();
    }

    public void setBoxBackgroundColor(int color) {
        boxBackgroundColor = color;
        c();
    }

    /**
     * -1 custom (drawable and listener given by the caller), 0 none, 1 password toggle, 2 clear
     * text, 3 dropdown; modes 1 to 3 get their delegate's icon and click behaviour.
     */
    public void setEndIconMode(int mode) {
        endIconMode = mode;
        endIconView.setOnClickListener(null);
        endIconView.setVisibility(mode == END_ICON_NONE ? GONE : VISIBLE);
        if (editText == null) {
            return;
        }
        switch (mode) {
            case END_ICON_PASSWORD_TOGGLE: {
                l3.w_2 delegate = new l3.w_2(this, editText);
                endIconView.setImageResource(android.R.drawable.ic_menu_view);
                endIconView.setOnClickListener(delegate);
                break;
            }
            case END_ICON_CLEAR_TEXT: {
                l3.d_2 delegate = new l3.d_2(this, editText);
                endIconView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                endIconView.setOnClickListener(delegate);
                delegate.q();
                break;
            }
            case END_ICON_DROPDOWN_MENU: {
                l3.k_2 delegate = new l3.k_2(this, editText);
                endIconView.setImageResource(android.R.drawable.arrow_down_float);
                endIconView.setOnClickListener(delegate);
                break;
            }
            default:
                break;
        }
    }

    public void setEndIconDrawable(int resId) {
        endIconView.setImageResource(resId);
    }

    public void setEndIconTintList(ColorStateList tint) {
        endIconView.setImageTintList(tint);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIconView.setOnClickListener(listener);
    }

    /** The end icon's view, shown or hidden by the delegates. */
    public ImageButton getEndIconView() {
        return endIconView;
    }

    /** applyBoxAttributes: the box drawable takes the shape model U and the box colours. */
    public void c() {
        if (boxBackgroundMode == BOX_BACKGROUND_NONE) {
            setBackground(null);
            return;
        }
        O.setShapeAppearanceModel(U);
        // The outline is always a grey stroke one density unit wide, because app:boxStrokeColor
        // and boxStrokeWidth are not read.
        if (boxBackgroundMode == BOX_BACKGROUND_OUTLINE) {
            O.setFillColor(boxBackgroundColor);
            O.setStroke(getResources().getDisplayMetrics().density, Color.GRAY);
        } else {
            // A colour of 0, as from setBoxBackgroundColor(Color.TRANSPARENT), gives a grey fill
            // here where TextInputLayout would fill transparent. No underline is drawn under the
            // filled box.
            O.setFillColor(boxBackgroundColor != 0 ? boxBackgroundColor : Color.argb(0x1f, 0x80, 0x80, 0x80));
            O.setStroke(0, 0);
        }
        setBackground(O);
    }
}
