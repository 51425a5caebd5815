// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX Activity, not served here):
// launch()/n0() start the contract's intent for a result; the result goes to the callback.
package launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class ResultLauncher<I> {
    private final Activity activity;
    private final int requestCode;
    private final ActivityResultContract<I, ?> contract;
    private final h.b_2 callback;

    public ResultLauncher(Activity activity, int requestCode, ActivityResultContract<I, ?> contract, h.b_2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(I input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** The launch method under its short name. */
    public void n0(I input) {
        launch(input);
    }

    /** Hands a returned result through the contract to the callback. */
    public void deliver(int resultCode, Intent data) {
        callback.b(contract.parseResult(resultCode, data));
    }
}
