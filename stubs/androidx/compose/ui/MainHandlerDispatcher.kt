// Stand-in for the main-thread dispatcher of Compose's AndroidUiDispatcher (Jetpack Compose, not
// served here; kotlinx-coroutines-android is not served either): runs blocks on the main looper.
package androidx.compose.ui

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

object MainHandlerDispatcher : CoroutineDispatcher() {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Looper.myLooper() != Looper.getMainLooper()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
