// Stand-in for a shared Compose text-state holder (Jetpack Compose, not served here) under the name the
// app's decompiled code gives it: value, first and r are rebuilt by format.build into provide.
package app.node;

public class ReaderHolder {
    public interface Format {
        Object build(Object value, Object first, Object r);
    }

    public static final ReaderHolder shared = new ReaderHolder();

    public Object provide;
    public Format format = (value, first, r) -> value;
    public Object value;
    public Object first;
    public Object r;
}
