// Stand-in for an unidentified float sink (a Channel-like buffer, coroutines internals).
package flows

import kotlinx.coroutines.channels.Channel

class ValueSink {
    val channel = Channel<Float>(Channel.UNLIMITED)

    fun offer(value: Float) {
        channel.trySend(value)
    }
}

/** kotlinx Flow / MutableStateFlow, as TypedDelegate names them. */
typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>

typealias MutableDataFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>

object DataFlows {
    @JvmStatic
    fun mutable(value: Any?): MutableDataFlow = kotlinx.coroutines.flow.MutableStateFlow(value)
}
