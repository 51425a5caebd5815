// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (Material Components, not
// served here), short name M2.k_2: a full-width dialog at the bottom of the screen whose content sits
// in the sheet frame (id design_bottom_sheet of the app's resources).
package M2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class k_2 extends l.y_2 {
    public final FrameLayout sheet;

    public k_2(Context context) {
        super(context);
        sheet = new FrameLayout(context);
        sheet.setId(aman.lyricify.R.id.design_bottom_sheet);
        GradientDrawable background = new GradientDrawable();
        float radius = 28 * context.getResources().getDisplayMetrics().density;
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        background.setColor(Color.rgb(0x1e, 0x1e, 0x1e));
        sheet.setBackground(background);
    }

    @Override
    public void setContentView(View view) {
        sheet.removeAllViews();
        sheet.addView(view);
        super.setContentView(sheet);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, sheet, false));
    }
}
