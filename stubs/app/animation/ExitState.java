// Stand-in for androidx.compose.animation.EnterExitState (Jetpack Compose, not served here) under the
// name the app's decompiled code gives it.
package app.animation;

public enum ExitState {
    PostExit
}
