// Stand-in for androidx.collection.internal.RuntimeHelpers (AndroidX Collection, not served here),
// short name x.a_2: d() = throwIllegalArgumentException.
package x;

public final class a_2 {
    public static void d(String message) {
        throw new IllegalArgumentException(message);
    }
}
