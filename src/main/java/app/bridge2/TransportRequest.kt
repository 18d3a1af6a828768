package app.bridge2

import app.callbacks.DispatchingCallback
import org.json.JSONObject

/**
 * The page's getDevicePhoneNumber request: primary is the activity that shows the phone-number
 * hint, launcher starts the hint's IntentSender, and extra is the callback that replies to the page.
 */
open class TransportRequest(val primary: Any?, val launcher: Any?, val extra: Any?) {
    var body: Any? = null

    val target: Any?
        get() = primary

    fun reportError(error: String, message: String?) {
        val jsonResult = JSONObject()
        jsonResult.put("type", "getDevicePhoneNumber")
        jsonResult.put("success", false)
        jsonResult.put("error", error)
        jsonResult.put("message", message)
        (extra as DispatchingCallback).invoke(jsonResult)
    }

    fun reportIssue(error: String, message: String?) = reportError(error, message)

    /** Starts the phone-number hint through the DelegateHolder (kind 20) that built this request. */
    fun startGmsRequest() = (extra as handlers.HolderAction).holder.startClientRequest()

    /** Media3's loudness part: the platform LoudnessCodecController (API 35), with the codecs in primary. */
    var loudnessController: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun onCodecReleased(codec: android.media.MediaCodec) {
        if ((primary as HashSet<android.media.MediaCodec>).remove(codec)) {
            (loudnessController as android.media.LoudnessCodecController?)?.removeMediaCodec(codec)
        }
    }
}
