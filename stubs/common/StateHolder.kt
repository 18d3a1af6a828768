// Stand-in for Media3 BackgroundThreadStateHandler (AAR only): a state kept on a background thread, reported on the callback handler.
package common

class StateHolder(@JvmField var state: Any?, @JvmField val callbackHandler: Any, private val onChange: (Any?) -> Unit) {
    fun onStateChanged(newState: Any?) = onChange(newState)
}
