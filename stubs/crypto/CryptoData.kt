// Stand-in for androidx.media3.decoder.CryptoInfo (AAR only): holds the framework CryptoInfo it fills.
package crypto

import android.media.MediaCodec

class CryptoData {
    val platformInfo: MediaCodec.CryptoInfo = MediaCodec.CryptoInfo()
}
