// Stand-in for a library item reader wrapped by TaggedHolder kind 11.
package reader

import items.Item
import java.io.IOException

interface SourceReader {
    fun size(): Long
    fun item(index: Int): Item
    @Throws(IOException::class)
    fun skip(count: Int)
}
