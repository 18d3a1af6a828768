// Stand-in for androidx.compose.foundation.gestures.TapGestureDetectorKt (foundation AAR only): detectTapGestures as called with its defaults.
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TapGestureDetectorKt {
    /** Registers onTap with the pointer scope; later taps on the scope call it. */
    public static Object detectTapGestures$default(PointerInputScope scope, Function1 onDoubleTap, Function1 onLongPress, Function3 onPress, Function1<Object, Object> onTap, Continuation continuation, int mask, Object marker) {
        scope.getTapListeners().add(onTap);
        return Unit.INSTANCE;
    }
}
