// Stand-in for com.google.android.material.datepicker.MaterialDatePicker (Material Components, not
// served here), short name l_2: a dialog fragment; L() dismisses it.
package com.google.android.material.datepicker;

import androidx.fragment.app.DialogFragment;

public class l_2 extends DialogFragment {
}
