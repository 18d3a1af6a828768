// Stand-in for kotlinx.serialization.json Json / JsonNames / JsonDecodingException (constructor internal in the jar).
package jsonformat

/** Json */
class JsonFormat

/** @JsonNames: the alternative names of one element. */
class AlternativeNames(val names: Array<String>?)

class JsonFormatException(message: String, val offset: Int, val shortMessage: String) : IllegalArgumentException(message)
