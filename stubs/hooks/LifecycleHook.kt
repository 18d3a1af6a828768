// Stand-in for androidx.activity ComponentActivity's back-invoker lifecycle observer (activity AAR only).
package hooks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import screens.BackNavigator
import screens.LifecycleScreen

class LifecycleHook(val kind: Int, private val navigator: BackNavigator, private val screen: LifecycleScreen) : LifecycleEventObserver {
    // Once the screen is created, the back dispatcher takes the screen's invoker.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            navigator.setInvokerOwner(screen)
        }
    }
}
