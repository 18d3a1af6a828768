// Stand-in for androidx.media3.common.AudioAttributes (AAR only): builds the platform attributes.
package media

import android.media.AudioAttributes

class AudioAttrs(val usage: Int, val contentType: Int) {
    fun platformAttributes(): AudioAttributes =
        AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build()
}
