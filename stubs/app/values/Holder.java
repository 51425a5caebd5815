// Stand-in for a Compose value holder (androidx.compose.runtime ValueHolder; Jetpack Compose, not
// served here) under the name the app's decompiled code gives it.
package app.values;

public class Holder {
    public Object value;
}
