// Stand-in for an unidentified run-once check helper (no jar): runCheck runs the owner's check; the second argument is the continuation slot.
package checking

import app.callbacks.DelayedChecker

object Checks {
    @JvmStatic
    fun runCheck(owner: DelayedChecker, continuation: Any?): Any? {
        owner.check()
        return Unit
    }
}
