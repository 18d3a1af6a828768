// Stand-in for unidentified slot holders (library internals).
package handlers

class ActionSlot {
    var action: Function0<Any?>? = null
}

class HandlerSlot {
    var handler: Function2<*, *, *>? = null
}
