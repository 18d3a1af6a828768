// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under its shrunk name d_2 (runtime AAR only): holds a composable block.
package j0

class d_2(val key: Int, val tracked: Boolean, val block: Any?)
