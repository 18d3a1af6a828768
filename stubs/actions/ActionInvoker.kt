// Stand-in for a Compose merged Function0 lambda class (ui AAR only): kind 1 runs the action and reports true.
package actions

class ActionInvoker(private val kind: Int, private val action: () -> Any?) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
