// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecAdapter (AAR only): the codec calls a player makes.
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import crypto.CryptoData
import video.FrameRenderListener
import java.nio.ByteBuffer

interface CodecAdapter {
    fun stopAndRelease()
    fun setVideoScalingMode2(mode: Int)
    fun getInputBuffer2(index: Int): ByteBuffer?
    fun setOutputSurface2(surface: Surface?)
    fun detachOutputSurface2()
    fun setFrameRenderedListener(listener: FrameRenderListener?, handler: Handler?)
    fun setParameters2(params: Bundle?)
    fun flush()
    fun getOutputFormat2(): MediaFormat
    fun releaseOutputBuffer2(index: Int)
    fun getOutputBuffer2(index: Int): ByteBuffer?
    fun queueInput(serialNumber: Int, size: Int, time: Long, flags: Int)
    fun releaseOutputBufferAt(index: Int, timestamp: Long)
    fun dequeueInputIndex(): Int
    fun dequeueOutputIndex(info: MediaCodec.BufferInfo): Int
    fun queueSecureInput(serialNumber: Int, size: CryptoData, time: Long, flags: Int)
    fun subscribeVendorParams(params: ArrayList<String>)
    fun unsubscribeVendorParams(params: ArrayList<String>)
}
