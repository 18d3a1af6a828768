// Stand-in for androidx.fragment SpecialEffectsInfo (fragment AAR only).
package app.effects

open class AnimationState {
    var completed = false

    open fun complete() {
        completed = true
    }
}
