// Stand-in for kotlin.jvm.internal.Ref.FloatRef (a mutable float captured by a lambda; the field
// element is named value here).
package internal;

public final class FloatHolder {
    public float value;
}
