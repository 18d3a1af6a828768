// Stand-in for kotlinx-serialization-json JsonObject (renamed by the shrinker): a map printed as a JSON object.
package containers

import androidx.work.impl.model.DispatchFunction

class MapHolder(private val content: Map<Any?, Any?>) : Map<Any?, Any?> by content {
    override fun toString(): String = content.entries.joinToString(",", "{", "}") { DispatchFunction(11).invoke(it) as String }
}
