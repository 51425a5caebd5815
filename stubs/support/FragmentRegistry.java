// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment, not served here): the
// fragments an activity holds, each shown in its container view.
package support;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentRegistry {
    public final K1.x_2 host;
    public final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<Integer> containers = new ArrayList<>();

    public FragmentRegistry(Activity activity) {
        host = new K1.x_2(activity);
    }

    /** execSingleAction: runs the transaction's operations now. */
    public void z(FragmentOps transaction, boolean allowStateLoss) {
        for (FragmentOps.Op op : transaction.ops) {
            if (op.command == FragmentOps.OP_REPLACE) {
                for (int i = added.size() - 1; i >= 0; i--) {
                    if (containers.get(i) == op.containerId) {
                        remove(added.get(i));
                    }
                }
            }
            add(op.fragment, op.containerId);
        }
        transaction.ops.clear();
    }

    /** Attaches the fragment, creates it and puts its view into the container (0 = no container). */
    public void add(Fragment fragment, int containerId) {
        fragment.A = host;
        added.add(fragment);
        containers.add(containerId);
        ViewGroup container = containerId == 0 ? null : (ViewGroup) host.i.findViewById(containerId);
        fragment.s(fragment.n_2);
        fragment.view = fragment.t(LayoutInflater.from(host.i), container);
        if (container != null && fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    /** Takes the fragment's view out of its container and detaches it. */
    public void remove(Fragment fragment) {
        int index = added.indexOf(fragment);
        if (index < 0) {
            return;
        }
        added.remove(index);
        containers.remove(index);
        View view = fragment.view;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        fragment.onDestroy();
        fragment.view = null;
        fragment.A = null;
    }
}
