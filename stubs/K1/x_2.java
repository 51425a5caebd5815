// Stand-in for androidx.fragment.app.FragmentHostCallback (AndroidX Fragment, not served here), short
// name K1.x_2: i is the activity that hosts the fragments.
package K1;

import android.app.Activity;
import android.content.Context;

public class x_2 {
    public final Activity i;

    public x_2(Activity activity) {
        i = activity;
    }

    public Context getContext() {
        return i;
    }
}
