// Stand-in for Compose runtime CompositionLocalAccessorScope and CompositionLocal.currentValue (runtime AAR only).
package composition

interface ComposeScope {
    fun valueOf(key: Any): Any?
}

object CompositionLocals {
    @JvmStatic
    fun read(scope: ComposeScope, key: Any): Any? = scope.valueOf(key)
}
