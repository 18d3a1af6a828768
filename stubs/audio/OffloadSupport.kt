// Stand-in for androidx.media3.exoplayer.audio.AudioOffloadSupport and its Builder (AAR only).
package audio

class OffloadSupport(
    val isFormatSupported: Boolean,
    val isGaplessSupported: Boolean,
    val isSpeedChangeSupported: Boolean
) {
    companion object {
        @JvmField
        val UNSUPPORTED = OffloadSupport(false, false, false)
    }
}

class OffloadSupportBuilder {
    var isFormatSupported = false
    var isGaplessSupported = false
    var variableRateSupported = false

    fun build(): OffloadSupport {
        check(isFormatSupported || (!isGaplessSupported && !variableRateSupported)) {
            "Secondary offload attribute fields are true but primary isFormatSupported is false"
        }
        return OffloadSupport(isFormatSupported, isGaplessSupported, variableRateSupported)
    }
}
