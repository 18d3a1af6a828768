// Stand-in for Media3 BinarySearchSeeker.SeekTimestampConverter and FlacStreamMetadata (AAR only).
package app.seek

interface TimestampConverter {
    fun scaleTimestamp(timestamp: Long): Long
}

class TransportClock(val ticksPerSecond: Long, val tickCount: Long)
