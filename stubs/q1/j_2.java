// Stand-in for androidx.core.provider.CallbackWithHandler's executor (AndroidX Core, not served here),
// short name q1.j_2: runs callbacks on the handler of the thread that asked for the font.
package q1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 implements Executor {
    private final Handler handler;

    public j_2(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
