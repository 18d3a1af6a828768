package callbacks

import app.bridge.DelegateHolder
import com.evrodex.MainActivity
import overlay.OverlayState

/**
 * Kind 8 builds, for DelegateHolder kind 19, the activity's full-screen controller (kind 18); kind 9
 * is the overlay bar's tap, which hides the bar.
 */
class FullScreenTapForwarder(private val kind: Int, private val holder: DelegateHolder) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 8) {
            val activity = holder.primary as MainActivity
            return DelegateHolder(activity, activity.dataObject)
        }
        (holder.secondary as OverlayState?)?.visible?.value = false
        return Unit
    }
}
