// Stand-in for Media3 ExtractorInput (peek side) and MpegAudioUtil.getFrameSize.
package extractor

interface PeekInput {
    fun peekFully(target: ByteArray, offset: Int, length: Int)
    fun resetPeekPosition()
    fun advancePeekPosition(length: Int)
}

object SyncHeaders {
    private val V1_L1 = intArrayOf(32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448)
    private val V2_L1 = intArrayOf(32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256)
    private val V1_L2 = intArrayOf(32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384)
    private val V1_L3 = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)
    private val V2_L23 = intArrayOf(8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160)

    // Returns the MPEG audio frame size in bytes for a frame header, or -1 if the header is not valid.
    @JvmStatic
    fun frameSize(header: Int): Int {
        if (header and 0xFFE00000.toInt() != 0xFFE00000.toInt()) return -1
        val version = (header ushr 19) and 3
        val layer = (header ushr 17) and 3
        val bitrateIndex = (header ushr 12) and 15
        val sampleRateIndex = (header ushr 10) and 3
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) return -1
        var sampleRate = intArrayOf(44100, 48000, 32000)[sampleRateIndex]
        if (version == 2) sampleRate /= 2 else if (version == 0) sampleRate /= 4
        val padding = (header ushr 9) and 1
        val v1 = version == 3
        if (layer == 3) {
            val bitrate = (if (v1) V1_L1 else V2_L1)[bitrateIndex - 1] * 1000
            return (12 * bitrate / sampleRate + padding) * 4
        }
        val bitrate = (if (v1) (if (layer == 2) V1_L2 else V1_L3) else V2_L23)[bitrateIndex - 1] * 1000
        val samplesPerFrame = if (v1) 1152 else if (layer == 1) 576 else 1152
        return samplesPerFrame / 8 * bitrate / sampleRate + padding
    }
}
