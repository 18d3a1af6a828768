// Stand-in for Compose runtime State / LazySaveableStateHolder (AAR only).
package states

import saveable.SaveKey
import saveable.SaveRegistry

interface DerivedValue {
    val value: Any?
}

/** LazySaveableStateHolder: the parent registry, restored values and the wrapped holder. */
class StateEntry(val registry: SaveRegistry, val restored: Map<String, List<Any?>>, val holder: SaveKey)
