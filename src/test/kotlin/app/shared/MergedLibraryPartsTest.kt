/*
 * Runs two library paths that were merged into the app, each with hand-built input. In the first,
 * a deferred task schedules an event through EventScheduler and reports how it ended. In the
 * second, TaggedHolder reads a tag from a peekable input, and the test then inspects the peek
 * position that input was left at.
 */
package app.shared

import app.backends.BackendFactory
import app.bridge2.DeferredTask
import app.persistence.ExecutorHolder
import app.scheduling.EventScheduler
import app.transport.EventPayload
import app.transport.EventRequest
import extractor.PeekInput
import java.io.EOFException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Faults found in library code that the shrinker merged into the app's classes. */
class MergedLibraryPartsTest {
    @Test
    fun schedulingAnEventTellsItsContextHowItEnded() {
        // Each run appends one outcome in order. Index 0 belongs to the unknown backend name and
        // index 1 to "cct".
        val outcomes = ArrayList<Exception?>()
        // Only the name "cct" is mapped to a backend, so "missing" finds no entry and should end
        // with an IllegalArgumentException.
        val scheduler = EventScheduler(mapOf("cct" to BackendFactory()), ExecutorHolder())
        val payload = EventPayload("t", null)
        DeferredTask(scheduler, EventRequest("missing"), { outcomes.add(it) }, payload).run()
        DeferredTask(scheduler, EventRequest("cct"), { outcomes.add(it) }, payload).run()
        assertTrue(outcomes[0] is IllegalArgumentException)
        assertNull(outcomes[1])
    }

    @Test
    fun tagFoundAfterSkippedBytesLeavesThePeekPositionAfterTheTag() {
        // Two stray bytes, then an ID3v2.4 tag with a 4-byte payload, then a byte that is no frame.
        val bytes = byteArrayOf(1, 2) + "ID3".toByteArray() + byteArrayOf(4, 0, 0, 0, 0, 0, 4, 0, 0, 0, 0, 7)
        // peekFully throws EOFException when a read would pass the end of the array. Otherwise it
        // copies the bytes and moves the peek position by length.
        val input = object : PeekInput {
            var peek = 0
            override fun peekFully(target: ByteArray, offset: Int, length: Int) {
                if (peek + length > bytes.size) throw EOFException()
                System.arraycopy(bytes, peek, target, offset, length)
                peek += length
            }
            override fun resetPeekPosition() { peek = 0 }
            override fun advancePeekPosition(length: Int) { peek += length }
        }
        assertNotNull(TaggedHolder(18).readTag(input, null, 100))
        // 2 skipped bytes + a 10-byte header ("ID3" plus 7 bytes) + the 4-byte payload = 16. The
        // trailing 7 stays unread.
        assertEquals(2 + 10 + 4, input.peek)
    }
}
