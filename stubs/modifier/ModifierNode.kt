// Stand-in for androidx.compose.ui.Modifier.Node (ui AAR only): the composition locals it can read and its invalidation counts.
package modifier

open class ModifierNode {
    val locals = HashMap<Any?, Any?>()
    var drawInvalidations = 0
    var cacheInvalidations = 0
}
