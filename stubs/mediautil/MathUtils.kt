// Stand-in for androidx.media3.common.util.Util audio helpers (AAR only): encoding API levels and channel masks.
package mediautil

import android.media.AudioFormat

object MathUtils {
    /** The API level that introduced the encoding, or Int.MAX_VALUE when unknown. */
    @JvmStatic
    fun minSdkFor(encoding: Int): Int = when (encoding) {
        AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT -> 3
        AudioFormat.ENCODING_PCM_FLOAT, AudioFormat.ENCODING_AC3, AudioFormat.ENCODING_E_AC3 -> 21
        AudioFormat.ENCODING_DTS, AudioFormat.ENCODING_DTS_HD -> 23
        AudioFormat.ENCODING_DOLBY_TRUEHD -> 25
        AudioFormat.ENCODING_MP3, AudioFormat.ENCODING_AAC_LC, AudioFormat.ENCODING_AAC_HE_V1,
        AudioFormat.ENCODING_AAC_HE_V2, AudioFormat.ENCODING_AAC_ELD, AudioFormat.ENCODING_E_AC3_JOC,
        AudioFormat.ENCODING_AC4 -> 28
        AudioFormat.ENCODING_AAC_XHE, AudioFormat.ENCODING_OPUS -> 30
        AudioFormat.ENCODING_PCM_32BIT -> 31
        else -> Int.MAX_VALUE
    }

    /** The AudioTrack output channel mask for a channel count, or 0 when there is none. */
    @JvmStatic
    fun channelMaskFor(channelCount: Int): Int = when (channelCount) {
        1 -> AudioFormat.CHANNEL_OUT_MONO
        2 -> AudioFormat.CHANNEL_OUT_STEREO
        3 -> AudioFormat.CHANNEL_OUT_STEREO or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        4 -> AudioFormat.CHANNEL_OUT_QUAD
        5 -> AudioFormat.CHANNEL_OUT_QUAD or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        6 -> AudioFormat.CHANNEL_OUT_5POINT1
        7 -> AudioFormat.CHANNEL_OUT_5POINT1 or AudioFormat.CHANNEL_OUT_BACK_CENTER
        8 -> AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        else -> 0
    }
}
