// Stand-in for the API 28 outline class that sets the display cutout mode (platform call split out by the shrinker).
package compat

import android.view.WindowManager

object DisplayCutoutHelper {
    /** Lets the window extend into the cutout area on the short edges. */
    @JvmStatic
    fun apply(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
