// Stand-in for RxJava2 FlowableOnSubscribe (not on the compile class path).
package app.reactive

import app.rx.ValueEmitter

interface EmitterSource {
    fun subscribe(emitter: ValueEmitter)
}
