// Stand-in for the ViewPropertyAnimatorListenerAdapter subclasses of androidx.appcompat.app
// AppCompatDelegateImpl (AppCompat, not served here), short name l.o_2 with a kind: kind 2 ends an
// action mode, so the faded-out action mode bar is hidden when its fade ends.
package l;

import android.view.View;

public final class o_2 implements u1.P_2.Listener {
    public final int kind;

    public o_2(int kind, Object owner) {
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
        if (kind != 2) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        if (kind == 2) {
            view.setVisibility(View.GONE);
            if (view.getParent() instanceof View) {
                ((View) view.getParent()).requestApplyInsets();
            }
        }
        u1.M_2.a(view).d(null);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
