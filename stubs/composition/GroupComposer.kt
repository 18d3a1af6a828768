// Stand-in for androidx.compose.runtime.Composer and ScopeUpdateScope (AAR only): the calls compiled composables make.
package composition

import kotlinx.coroutines.flow.StateFlow

interface GroupComposer {
    fun startRestartGroup(key: Int)
    fun changedInstance(value: Any?): Boolean
    fun shouldExecute(skippedFlag: Int, parametersChanged: Boolean): Boolean
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun startReplaceGroup(key: Int)
    fun endGroup(flag: Boolean)
    fun skipToGroupEnd()
    fun endRestartGroup(): RestartScope?
}

/** What a restart group runs again when it is invalidated. */
class RestartScope {
    var block: ((Any?, Any?) -> Any?)? = null
}

/** Composer.Empty: the value of a slot nothing was remembered in. */
object EmptySlots {
    @JvmField
    val marker = Any()
}

/** mutableIntStateOf. */
class IntState(var intValue: Int)

object Effects {
    /** collectAsState: a state whose value is the flow's latest value. */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: GroupComposer): StateFlow<*>? = flow

    /** LaunchedEffect: runs effect on the first composition and again whenever key changes. */
    @JvmStatic
    fun launchedEffect(effect: (Any?, Any?) -> Any?, composer: GroupComposer, key: Any?) {
        val last = composer.rememberedValue()
        if (last !is EffectKey || last.key != key) {
            composer.updateRememberedValue(EffectKey(key))
            effect(null, null)
        }
    }

    private class EffectKey(val key: Any?)
}
