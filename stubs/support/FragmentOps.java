// Stand-in for androidx.fragment.app.BackStackRecord, a FragmentTransaction (AndroidX Fragment, not
// served here): operations collected for one fragment manager. e() is doAddOp under its short name,
// g = mAddToBackStack, p = mManager.
package support;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentOps {
    public static final int OP_REPLACE = 2;

    public final FragmentRegistry p;
    public boolean g;
    final ArrayList<Op> ops = new ArrayList<>();

    public FragmentOps(FragmentRegistry manager) {
        p = manager;
    }

    /** doAddOp: op 1 adds the fragment to the container, op 2 replaces what the container holds. */
    public void addOperation(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Op(containerId, fragment, tag, op));
    }

    public void e(int containerId, Fragment fragment, String tag, int op) {
        addOperation(containerId, fragment, tag, op);
    }

    /** commitNow(): the operations run at once. */
    public void commit(boolean allowStateLoss) {
        if (g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        p.z(this, allowStateLoss);
    }

    static final class Op {
        final int containerId;
        final Fragment fragment;
        final int command;

        Op(int containerId, Fragment fragment, String tag, int command) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.command = command;
        }
    }
}
