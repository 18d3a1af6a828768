package screen

import app.bridge.DelegateHolder
import composition.GroupComposer
import composition.IntState
import preview.PreviewState

/** The preview panel's effect: selects the first entry when the data has entries, else nothing (-1). */
class PreviewEffect(private val holder: DelegateHolder, private val selectedIndex: IntState, completion: Any?) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val size = (holder.secondary as PreviewState?)?.dataFlow?.value?.config?.entries?.size ?: 0
        selectedIndex.intValue = if (size > 0) 0 else -1
        return Unit
    }
}

/** The preview panel's visibility callback: the panel reports whether it stays shown. */
class PreviewAction(private val holder: DelegateHolder, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(visible: Any?): Any? {
        (holder.secondary as PreviewState?)?.visibleFlow?.value = visible == true
        return Unit
    }
}
