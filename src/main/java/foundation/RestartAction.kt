/*
 * A restart callback that re-runs the holder's renderPreviewControls, casting the first argument
 * to GroupComposer and setting bit 0 of the changed flags.
 */
package foundation

import app.bridge.DelegateHolder
import composition.GroupComposer

/** Restart of a DelegateHolder composable; kind 11 re-runs renderPreviewControls. */
class RestartAction(private val changed: Int, private val kind: Int, private val holder: DelegateHolder) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        holder.renderPreviewControls(changed or 1, composer as GroupComposer)
        return Unit
    }
}
