// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt (Jetpack Compose, not served here):
// the locals the host view provides.
package platform;

import androidx.compose.runtime.CompositionLocal;

public final class CompositionLocals {
    public static final CompositionLocal LocalDensity = new CompositionLocal("LocalDensity", null);
    public static final CompositionLocal LocalContext = new CompositionLocal("LocalContext", null);
    public static final CompositionLocal LocalLayoutDirection = new CompositionLocal("LocalLayoutDirection", null);
}
