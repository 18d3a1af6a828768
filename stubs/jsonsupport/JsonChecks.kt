// Stand-in for kotlinx.serialization.json internal helpers (namingStrategy check, formatDecodingException).
package jsonsupport

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json

object JsonChecks {
    /** Naming-strategy / case-insensitive setup; the result is not used by the caller. */
    @JvmStatic
    fun prepare(descriptor: SerialDescriptor, json: Json) {}

    /** formatDecodingException(offset, message, path, input, hint) */
    @JvmStatic
    fun buildMessage(offset: Int, message: String, path: String?, input: String?, hint: String?): String {
        var result = if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message
        if (path != null) result += " at path: $path"
        if (hint != null) result += "\n$hint"
        if (input != null) result += "\nJSON input: $input"
        return result
    }
}
