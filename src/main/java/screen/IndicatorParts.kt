package screen

import app.bridge.DelegateHolder
import composition.GroupComposer
import composition.IntState
import kotlin.jvm.internal.Ref
import overlay.OverlayState

/**
 * The overlay bar's effect, run when its items change: the old selection is kept in previousIndex
 * and the first item is selected while the bar is visible and has items.
 */
class IndicatorEffect(
    private val holder: DelegateHolder,
    private val visible: Ref.BooleanRef,
    private val previousIndex: IntState,
    private val selectedIndex: IntState,
    completion: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val size = (holder.secondary as OverlayState?)?.itemsFlow?.value?.items?.size ?: 0
        previousIndex.intValue = selectedIndex.intValue
        selectedIndex.intValue = if (visible.element && size > 0) 0 else -1
        return Unit
    }
}

/**
 * Built with the holder only, the bar's item content (drawn by Compose, which this build does not
 * run); built with changed flags, the restart of renderComposeContent.
 */
class IndicatorContent(private val holder: DelegateHolder, private val changed: Int = -1) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        if (changed >= 0) holder.renderComposeContent(changed or 1, composer as GroupComposer)
        return Unit
    }
}
