// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment, not served here): a fragment
// whose view is shown in a dialog. J() = onCreateDialog, L() = dismiss() under their short names.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import support.FragmentRegistry;

public class DialogFragment extends Fragment {
    public Dialog dialog;
    private FragmentRegistry manager;

    public Dialog J(Bundle savedInstanceState) {
        return new Dialog(h());
    }

    /** Adds the fragment to the manager's activity and shows its view in the dialog from J(). */
    public void show(FragmentRegistry manager, String tag) {
        this.manager = manager;
        manager.add(this, 0);
        dialog = J(n_2);
        if (view == null) {
            view = t(LayoutInflater.from(dialog.getContext()), null);
        }
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> {
            if (m()) {
                manager.remove(this);
            }
        });
        dialog.show();
    }

    public void L() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (manager != null && m()) {
            manager.remove(this);
        }
    }
}
