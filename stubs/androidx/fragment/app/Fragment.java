// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment, not served here). The members keep
// the short names the app calls: A = host, n_2 = arguments, h() = getContext(), m() = isAdded(),
// s() = onCreate, t() = onCreateView.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** mHost: set while the fragment is added to an activity. */
    public K1.x_2 A;
    /** mArguments. */
    public Bundle n_2;
    /** The view t() returned, shown in the fragment's container. */
    public View view;

    public Context h() {
        return A == null ? null : A.getContext();
    }

    public boolean m() {
        return A != null;
    }

    public void s(Bundle savedInstanceState) {
    }

    public View t(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onDestroy(): called when the fragment leaves its activity. */
    public void onDestroy() {
    }
}
