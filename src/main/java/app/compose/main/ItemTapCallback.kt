package app.compose.main

/**
 * onTap of a list entry: kind 7 hands a menu item to its two-argument handler, kind 8 an action
 * item to its one-argument handler; [action] runs after the handler.
 */
class ItemTapCallback(private val target: Any?, private val action: Function0<Any?>, private val handler: Function<*>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Any?): Any? {
        if (kind == 7) (handler as Function2<Any?, Any?, Any?>).invoke(target, position) else (handler as Function1<Any?, Any?>).invoke(target)
        action()
        return Unit
    }
}
