// Stand-in for androidx.media3.common.Format (AAR only): the audio fields read for offload checks.
package media

class MediaFormatInfo(
    val sampleMimeType: String?,
    val codecs: String?,
    val sampleRate: Int,
    val channelCount: Int
)
