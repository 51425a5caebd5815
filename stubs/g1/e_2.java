// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams (AndroidX
// CoordinatorLayout, not served here), short name g1.e_2: a = the child's Behavior, if any.
package g1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class e_2 extends FrameLayout.LayoutParams {
    public Object a;

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public e_2(int width, int height) {
        super(width, height);
    }
}
