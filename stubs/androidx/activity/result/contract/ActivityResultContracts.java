// Stand-in for androidx.activity.result.contract.ActivityResultContracts (AndroidX Activity, not served
// here): the stock contracts; StartActivityForResult takes an Intent in and gives an ActivityResult
// (h.a_2) out.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult extends ActivityResultContract<Intent, Object> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return new h.a_2(resultCode, intent);
        }
    }
}
