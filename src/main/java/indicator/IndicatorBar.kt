package indicator

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import composition.GroupComposer
import overlay.OverlayState

/** The overlay bar composable. Compose does not draw here, so only the selected item's content runs. */
object IndicatorBar {
    @JvmStatic
    fun show(
        index: Int,
        context: Context,
        content: (Any?, Any?) -> Any?,
        pageData: Any?,
        onTap: () -> Any?,
        owner: LifecycleOwner,
        overlay: OverlayState?,
        composer: GroupComposer,
        changed: Int
    ) {
        content(composer, index)
    }
}
