// Stand-in for Media3 Id3Decoder and Id3Decoder.FramePredicate: splits an ID3v2.3/2.4 tag into its frames.
package id3

import media.TagMetadata

fun interface FrameFilter {
    fun accept(majorVersion: Int, frameId: String): Boolean
}

class TagDecoder(private val filter: FrameFilter?) {
    class Frame(@JvmField val id: String, @JvmField val data: ByteArray)

    /**
     * Ignores header flags, the tag size and the v2.2 layout, and keeps raw frame bytes; Media3
     * honours these and decodes typed frames.
     */
    fun decode(size: Int, data: ByteArray): TagMetadata? {
        if (data.size < 10 || data[0] != 'I'.code.toByte() || data[1] != 'D'.code.toByte() || data[2] != '3'.code.toByte()) return null
        val majorVersion = data[3].toInt()
        val frames = ArrayList<Any?>()
        var pos = 10
        val end = minOf(size, data.size)
        while (pos + 10 <= end) {
            val id = String(data, pos, 4, Charsets.ISO_8859_1)
            if (id[0] == '\u0000') break
            var frameSize = 0
            for (i in 4..7) {
                val b = data[pos + i].toInt() and 0xFF
                frameSize = if (majorVersion >= 4) (frameSize shl 7) or (b and 0x7F) else (frameSize shl 8) or b
            }
            if (frameSize < 0 || pos + 10 + frameSize > end) break
            if (filter == null || filter.accept(majorVersion, id)) {
                frames.add(Frame(id, data.copyOfRange(pos + 10, pos + 10 + frameSize)))
            }
            pos += 10 + frameSize
        }
        return TagMetadata(frames)
    }
}
