// Stand-in for a shrinker-merged Function0 class; kinds 13..17 return the JsonElement subtypes' descriptors (kotlinx-serialization-json JsonElementSerializer).
package lambdas

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class IndexedLambda(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> JsonPrimitive.serializer().descriptor
        14 -> JsonNull.serializer().descriptor
        15 -> String.serializer().descriptor
        16 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
