// Stand-in for androidx.compose.foundation.gestures.TapGestureDetectorKt under its shrunk name w1_2 (foundation AAR only); d = detectTapGestures$default.
package F

import K0.s_2
import kotlin.coroutines.Continuation

object w1_2 {
    /** Registers [onTap] with the pointer scope; later taps on the scope call it. */
    @JvmStatic
    fun d(scope: s_2, onDoubleTap: Any?, onTap: Function1<Any?, Any?>, continuation: Continuation<*>?, mask: Int): Any? {
        scope.tapListeners.add(onTap)
        return Unit
    }
}
