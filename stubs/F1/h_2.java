// Stand-in for AndroidX core's font-request callback runnable (androidx.core.provider
// CallbackWithHandler, failure) under its short name F1.h_2: the original reports the failure
// reason to a FontRequestCallback; the callback this app passes declares no such method, so run()
// only keeps what it was given.
package F1;

public final class h_2 implements Runnable {
    public final int reason;
    public final int kind;
    public final Object callback;

    public h_2(int reason, int kind, Object callback) {
        this.reason = reason;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
