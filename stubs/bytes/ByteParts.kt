// Stand-in for okio BufferedSink and ByteString (not on the compile class path).
package bytes

import java.io.ByteArrayOutputStream

class ByteSequence(val bytes: ByteArray)

open class ByteSink {
    val buffer = ByteArrayOutputStream()

    fun writeByte(b: Int) {
        buffer.write(b)
    }

    fun writeBytes(value: ByteSequence) {
        buffer.write(value.bytes)
    }
}
