// Stand-in for the state update function passed to Media3 BackgroundThreadStateHandler.updateStateAsync.
package transforms

fun interface StateTransform {
    fun apply(state: Any?): Any?
}
