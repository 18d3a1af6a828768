// Stand-in for CCT BatchedLogRequest and LogResponse (AAR only).
package app.transportmodel

import java.io.Reader
import org.json.JSONObject

class LogBatch(val requests: List<Any?>)

class LogResponse(val nextRequestWaitMillis: Long) {
    companion object {
        @JvmStatic
        fun parse(reader: Reader): LogResponse = LogResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis"))
    }
}
