// Stand-in for material3 ScaffoldKt under its shrunk name P0_2 (material3 AAR only); b = the private ScaffoldLayout.
package W

import J.t0_2
import androidx.compose.runtime.Composer
import j0.d_2

object P0_2 {
    /** Composes the bar, snackbar and button slots in order; the body needs padding values and is not composed here. */
    @JvmStatic
    fun b(fabPosition: Int, topBar: Function2<Any?, Any?, Any?>, content: d_2, snackbar: Function2<Any?, Any?, Any?>, fab: Function2<Any?, Any?, Any?>, insets: t0_2, bottomBar: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        topBar(composer, 0)
        snackbar(composer, 0)
        fab(composer, 0)
        bottomBar(composer, 0)
    }
}
