// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (Material Components,
// not served here), short name T2.b_2: j is the builder's AlertParams, g() is create().
package T2;

import android.app.AlertDialog;
import android.content.Context;

import dialog.DialogBuilder;

public class b_2 extends DialogBuilder {
    public final appsupport.DialogParams j;

    public b_2(Context context) {
        super(context);
        j = params;
    }

    public AlertDialog g() {
        return create();
    }
}
