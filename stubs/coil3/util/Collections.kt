// Stand-in for coil3.util toImmutableMap (Coil AAR only): a read-only copy of a map.
package coil3.util

import java.util.Collections

fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> entries.first().let { Collections.singletonMap(it.key, it.value) }
    else -> Collections.unmodifiableMap(LinkedHashMap(this))
}
