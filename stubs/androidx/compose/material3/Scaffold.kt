// Stand-in for androidx.compose.material3.ScaffoldKt (material3 AAR only): its private ScaffoldLayout.
package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Composes the bar, snackbar and button slots in order; the body needs padding values and is not composed here. */
fun ScaffoldLayout(fabPosition: Int, topBar: Function2<Any?, Any?, Any?>, content: ComposableLambdaImpl, snackbar: Function2<Any?, Any?, Any?>, fab: Function2<Any?, Any?, Any?>, insets: WindowInsets, bottomBar: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
    topBar(composer, 0)
    snackbar(composer, 0)
    fab(composer, 0)
    bottomBar(composer, 0)
}
