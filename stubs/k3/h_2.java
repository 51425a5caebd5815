// Stand-in for com.google.android.material.tabs.TabLayout.TabView (Material Components, not served
// here), short name k3.h_2: shows its tab's text; a tap selects the tab. d() = update().
package k3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class h_2 extends TextView {
    public final f_2 tab;

    public h_2(Context context, f_2 tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        setAllCaps(true);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getCurrentTextColor(), Color.argb(0x99, Color.red(getCurrentTextColor()),
                        Color.green(getCurrentTextColor()), Color.blue(getCurrentTextColor()))}));
        setOnClickListener(v -> {
            if (tab.d != null) {
                tab.d.g(tab);
            }
        });
    }

    public void d() {
        setText(tab.a);
    }
}
