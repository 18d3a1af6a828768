// Stand-in for androidx.fragment DefaultSpecialEffectsController and its AnimationInfo (fragment AAR only).
package app.transitions

import android.view.ViewGroup
import app.effects.AnimationState

class TransitionHost(val container: ViewGroup)

class AnimationInfo(private val onComplete: Runnable?) : AnimationState() {
    override fun complete() {
        super.complete()
        onComplete?.run()
    }
}
