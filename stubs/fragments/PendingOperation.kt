// Stand-in for androidx.fragment SpecialEffectsController.Operation and DefaultSpecialEffectsController (fragment AAR only).
package fragments

import android.view.View

class FragmentView(@JvmField val rootView: View?)

class PendingOperation(@JvmField val fragment: FragmentView, @JvmField val finalState: Int)

class TransitionHost
