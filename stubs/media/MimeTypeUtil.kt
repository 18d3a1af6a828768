// Stand-in for androidx.media3.common.MimeTypes.getEncoding (AAR only): audio MIME type to AudioFormat encoding.
package media

import android.media.AudioFormat

object MimeTypeUtil {
    /**
     * AAC codec strings must match exactly here, so "mp4a.40.02" gives ENCODING_INVALID; Media3
     * parses the numbers and returns AAC LC.
     */
    @JvmStatic
    fun encodingOf(mimeType: String?, codecs: String?): Int = when (mimeType) {
        "audio/mpeg" -> AudioFormat.ENCODING_MP3
        "audio/mp4a-latm" -> when (codecs?.trim()) {
            "mp4a.40.2" -> AudioFormat.ENCODING_AAC_LC
            "mp4a.40.5" -> AudioFormat.ENCODING_AAC_HE_V1
            "mp4a.40.29" -> AudioFormat.ENCODING_AAC_HE_V2
            "mp4a.40.23" -> AudioFormat.ENCODING_AAC_ELD
            "mp4a.40.42" -> AudioFormat.ENCODING_AAC_XHE
            else -> AudioFormat.ENCODING_INVALID
        }
        "audio/ac3" -> AudioFormat.ENCODING_AC3
        "audio/eac3" -> AudioFormat.ENCODING_E_AC3
        "audio/eac3-joc" -> AudioFormat.ENCODING_E_AC3_JOC
        "audio/ac4" -> AudioFormat.ENCODING_AC4
        "audio/vnd.dts" -> AudioFormat.ENCODING_DTS
        "audio/vnd.dts.hd" -> AudioFormat.ENCODING_DTS_HD
        "audio/true-hd" -> AudioFormat.ENCODING_DOLBY_TRUEHD
        "audio/opus" -> AudioFormat.ENCODING_OPUS
        else -> AudioFormat.ENCODING_INVALID
    }
}
