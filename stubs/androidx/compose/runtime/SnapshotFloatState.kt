// Stand-in for androidx.compose.runtime.MutableFloatState (runtime AAR only): a state holding a float.
package androidx.compose.runtime

interface MutableFloatState : MutableState<Float>
