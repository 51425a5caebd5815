// Stand-in for AndroidX core's font-request callback runnable (androidx.core.provider
// CallbackWithHandler, failure) under its short name F1.h_2: the original reports the failure
// reason to a FontRequestCallback; the callback this app passes declares no such method, so run()
// does nothing.
package F1;

public final class h_2 implements Runnable {
    public h_2(int reason, int kind, Object callback) {
    }

    @Override
    public void run() {
    }
}
