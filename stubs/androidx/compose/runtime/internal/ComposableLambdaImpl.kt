// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (runtime AAR only): holds a composable block.
package androidx.compose.runtime.internal

class ComposableLambdaImpl(val key: Int, val tracked: Boolean, val block: Any?)
