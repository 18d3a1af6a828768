// Stand-in for Media3 AudioManagerCompat's lazily set AudioManager (AAR only).
package audio

import android.media.AudioManager

object AudioManagerHolder {
    @JvmStatic
    @Volatile
    var audioManager: AudioManager? = null
}
