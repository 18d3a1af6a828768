// Stand-in for OkHttp HTTP/2 internals (Http2Connection, Http2Stream, Settings, ErrorCode; their members are internal in the jar).
package http2

import java.io.IOException
import queues.TaskQueue

enum class StreamError { NO_ERROR, PROTOCOL_ERROR, CANCEL }

/** Settings: values by id; id 7 is the initial window size. */
class SessionSettings {
    val values = HashMap<Int, Int>()

    fun merge(other: SessionSettings) {
        values.putAll(other.values)
    }

    fun windowSize(): Int = values[7] ?: 65535
}

class SessionStream(val id: Int) {
    var writeWindow: Long = 0L
    var errorCode: StreamError? = null

    fun close(error: StreamError, cause: IOException?) {
        errorCode = error
    }
}

interface SessionListener {
    fun onStream(stream: SessionStream)
    fun onSettings(connection: SessionConnection, settings: SessionSettings)
}

/** The frame writer: the last settings written. */
class SessionWriter {
    var written: SessionSettings? = null

    fun applySettings(settings: SessionSettings) {
        written = settings
    }
}

class SessionConnection(val listener: SessionListener, val connectionName: String) {
    val writer = SessionWriter()
    var peerSettings = SessionSettings()
    val streams = LinkedHashMap<Int, SessionStream>()
    val taskQueue = TaskQueue()
    var closedWith: StreamError? = null

    fun close(connectionCode: StreamError, streamCode: StreamError, cause: IOException?) {
        closedWith = connectionCode
        for (stream in streams.values) stream.close(streamCode, cause)
        streams.clear()
    }
}
