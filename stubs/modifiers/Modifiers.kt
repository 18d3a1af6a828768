// Stand-in for Compose foundation(-layout) modifier internals and the merged DisposableEffectResult class (foundation AAR only).
package modifiers

import android.view.View
import app.bridge3.WebScreenState
import androidx.lifecycle.Observer
import session.RegistryEntry

/** Modifier.offset's node. */
class OffsetNode(val x: Float, val y: Float, val rtlAware: Boolean)

interface Insets

/** WindowInsets.exclude */
class CombinedInsets(val base: Insets, val excluded: Insets) : Insets

/** WindowInsetsHolder: counts the views that read the insets. */
class ViewTracker {
    val views = HashMap<View, Int>()

    fun attach(view: View) {
        views[view] = (views[view] ?: 0) + 1
    }

    fun detach(view: View) {
        val count = (views[view] ?: 0) - 1
        if (count <= 0) views.remove(view) else views[view] = count
    }
}

/** DisposableEffectResult: undoes what its effect did. Kind 0 detaches the view, 1 untracks the key, 5 removes the bar-colour observer. */
class DisposeCallback(private val kind: Int, private val first: Any?, private val second: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun dispose() {
        when (kind) {
            0 -> (first as ViewTracker).detach(second as View)
            1 -> (first as RegistryEntry).registry.untrack(second)
            else -> (first as WebScreenState).screenModel?.barColorData?.removeObserver(second as Observer<Any?>)
        }
    }
}
