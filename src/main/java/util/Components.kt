package util

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.LifecycleOwner
import composition.GroupComposer
import preview.PreviewState

/** Helpers the shrinker merged: the preview panel composable and the AudioManager lookup. */
object Components {
    /** The live-preview panel composable; Compose does not draw here, so it shows nothing. */
    @JvmStatic
    fun showPreviewPanel(
        context: Context,
        index: Int,
        owner: LifecycleOwner,
        orientation: Int,
        preview: PreviewState?,
        onVisibleChange: (Any?) -> Any?,
        composer: GroupComposer,
        changed: Int
    ) {
    }

    @JvmStatic
    fun audioManager(context: Context): AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
