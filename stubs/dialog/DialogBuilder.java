// Stand-in for androidx.appcompat.app.AlertDialog.Builder (AppCompat, not served here): the params are
// filled in directly and create() builds a framework AlertDialog from them.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import appsupport.DialogParams;

public class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    public AlertDialog create() {
        DialogParams p = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context);
        if (p.title != null) {
            builder.setTitle(p.title);
        }
        if (p.message != null) {
            builder.setMessage(p.message);
        }
        if (p.positiveText != null) {
            builder.setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            builder.setNegativeButton(p.negativeText, p.negativeListener);
        }
        return builder.create();
    }
}
