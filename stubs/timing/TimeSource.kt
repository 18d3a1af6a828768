// Stand-in for a library clock delegate read through TaggedHolder.getTimestamp.
package timing

interface TimeSource {
    val timestamp: Long
}
