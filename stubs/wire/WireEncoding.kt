// Stand-in for Square Wire FieldEncoding (its value is internal in the jar).
package wire

enum class WireEncoding(val wireType: Int) {
    VARINT(0),
    FIXED64(1),
    LENGTH_DELIMITED(2),
    FIXED32(5),
}
