// Stand-in for a library clock interface merged into TaggedHolder's supertypes (getTimestamp).
package lifecycle

interface Closeable {
    fun getTimestamp(): Long
}
