// Stand-in for AndroidX core's font-request callback runnable (androidx.core.provider
// CallbackWithHandler, success) under its short name K2.e_2: the original hands the typeface to a
// FontRequestCallback; the callback this app passes declares no typeface method, so run() does
// nothing.
package K2;

public final class e_2 implements Runnable {
    public e_2(Object callback, int kind, Object typeface) {
    }

    @Override
    public void run() {
    }
}
