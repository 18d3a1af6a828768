// Stand-in for androidx.activity ComponentActivity (as a LifecycleOwner) and OnBackPressedDispatcher (activity AAR only).
package screens

import androidx.lifecycle.LifecycleOwner

interface LifecycleScreen : LifecycleOwner

class BackNavigator {
    @JvmField var invokerOwner: LifecycleScreen? = null

    fun setInvokerOwner(owner: LifecycleScreen) {
        invokerOwner = owner
    }
}
