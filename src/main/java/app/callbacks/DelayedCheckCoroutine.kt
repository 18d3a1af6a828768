package app.callbacks

import checking.Checks
import coroutines.Scope

/**
 * Suspend block that runs the check of [owner] once.
 */
class DelayedCheckCoroutine(private val owner: DelayedChecker) : suspend (Scope) -> Unit {
    override suspend fun invoke(scope: Scope) {
        // Runs the owner's check once per call. The scope is not used.
        Checks.runCheck(owner, null)
    }
}
