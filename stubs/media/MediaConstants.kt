// Stand-in for Media3 C.UUID_NIL and Metadata.
package media

import java.util.UUID

object MediaConstants {
    @JvmField
    val defaultUuid: UUID = UUID(0L, 0L)
}

class TagMetadata(@JvmField val entries: List<Any?>)
