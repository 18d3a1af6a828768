// Stand-ins for an unidentified library record parser (AAR only): typed entries, parsed into a record or a parse error.
package records

class RecordEntry(val type: Int, val data: ByteArray)

class RecordParseException(message: String) : Exception(message)

/** A type-1 entry's payload; an entry of another type, or an empty payload, does not parse. */
class ParsedRecord(entry: RecordEntry) {
    val payload: ByteArray

    init {
        if (entry.type != 1 || entry.data.isEmpty()) throw RecordParseException("Unparseable record of type ${entry.type}")
        payload = entry.data
    }
}
