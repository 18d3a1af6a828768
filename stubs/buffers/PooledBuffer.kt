// Stand-in for a library's pooled byte buffer, reset before it goes back to its pool.
package buffers

class PooledBuffer(capacity: Int) {
    @JvmField val bytes = ByteArray(capacity)
    @JvmField var length = 0

    fun reset() {
        length = 0
    }
}
