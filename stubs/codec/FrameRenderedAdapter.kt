// Stand-in for the Media3 SynchronousMediaCodecAdapter lambda (AAR only) that forwards MediaCodec frame-rendered events.
package codec

import android.media.MediaCodec
import video.FrameRenderListener

class FrameRenderedAdapter(
    private val adapter: CodecAdapter,
    private val listener: FrameRenderListener?,
    private val kind: Int
) : MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener?.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
