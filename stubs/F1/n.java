// Stand-in for an unidentified library class under its short name F1.n: CallbackDispatcher type 25
// makes one from a Context and a mode and reads nothing back.
package F1;

import android.content.Context;

public final class n {
    public n(Context context, int mode) {
    }
}
