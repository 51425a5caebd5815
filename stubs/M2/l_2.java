// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (Material Components,
// not served here), short name M2.l_2: its dialog is a bottom sheet (M2.k_2).
package M2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class l_2 extends DialogFragment {
    @Override
    public Dialog J(Bundle savedInstanceState) {
        return new k_2(h());
    }
}
