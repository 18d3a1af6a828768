// Stand-in for kotlinx.serialization.json JsonDecodingException (internal in the jar).
package jsonformat

class JsonFormatException(message: String, val offset: Int, val shortMessage: String) : IllegalArgumentException(message)
