/*
 * Holds two unrelated jobs, chosen by the constructor used to build the task. Their values sit in
 * untyped fields and run() casts them back. Kind 0 sets the status bar colour from a Ref, then
 * sets status bar icon style by a "light" or "dark" key, then shows the bar or changes layout
 * flags by a boolean. Kind 1 creates a media playback session, registers it with the list
 * context's listener when enabled, and records its session id in the SessionHolder while holding a
 * lock on that holder.
 */
package app.bridge3

import android.content.Context
import android.media.metrics.MediaMetricsManager
import android.os.Build
import android.view.View
import app.bridge.SessionHolder
import app.bridge.PlaybackSessionHolder
import app.compose.main.ListContext
import kotlin.jvm.internal.Ref

class StatusBarTask : Runnable {
    /**
     * Set to 1 by the Context constructor and 0 by the ObjectRef constructor; what target, owner,
     * arg and flag hold depends on this value, and the casts in run() rely on it.
     */
    private val kind: Int
    private val target: Any
    private val owner: Any
    private val arg: Any
    private val flag: Boolean

    constructor(activity: Context, enabled: Boolean, owner: ListContext, cb: SessionHolder) {
        this.kind = 1
        this.target = activity
        this.flag = enabled
        this.owner = owner
        this.arg = cb
    }

    constructor(ref: Ref.ObjectRef<Any?>, host: ActionHost, key: String, flag: Boolean) {
        this.kind = 0
        this.target = ref
        this.owner = host
        this.arg = key
        this.flag = flag
    }

    override fun run() {
        if (kind == 0) {
            val ref = target as Ref.ObjectRef<Any?>
            val host = owner as ActionHost
            val key = arg as String
            val light = flag
            val color = ref.element
            // An empty string or a lone "#" leaves the configured colour unchanged; any other
            // value is stored as given, and the screen is refreshed by hand only below API 35.
            if (color != "" && color != "#") {
                host.screen.getAppConfig().statusBarColor = ref.element as String
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    ScreenRefresher.refresh(host.screen)
                }
            }
            val window = host.activity.window
            val screen = host.screen
            val decor = window.decorView
            // On API 30 and above the icon style goes through the insets controller; below that,
            // "light" clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and "dark" sets it; any other key
            // leaves the icons as they are.
            if (key == "light") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController?.let {
                        InsetsHelper.setLightStatusBars(it)
                    }
                } else {
                    decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            } else if (key == "dark") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.windowInsetsController?.let {
                        InsetsHelper.setDarkStatusBars(it)
                    }
                } else {
                    decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            if (light) {
                // Up to API 29, true adds LAYOUT_FULLSCREEN and LAYOUT_STABLE so content is laid
                // out under the status bar, and false removes both flags.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    decor.systemUiVisibility = decor.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                } else {
                    screen.insetsController?.show(android.view.WindowInsets.Type.statusBars())
                    screen.barState.showFlow.value = true
                }
            } else {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    decor.systemUiVisibility = decor.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
                } else {
                    // On newer versions, false records showFlow as false but still asks the insets
                    // controller to show the status bars.
                    screen.barState.showFlow.value = false
                    screen.insetsController?.show(android.view.WindowInsets.Type.statusBars())
                }
            }
            return
        }

        // kind == 1
        val activity = target as Context
        val enabled = flag
        val ctx = owner as ListContext
        val cb = arg as SessionHolder

        // MediaMetricsManager is looked up by its service name; if it is unavailable, a warning is
        // logged and neither a session nor an id is recorded.
        val metrics = activity.getSystemService("media_metrics") as MediaMetricsManager?
        if (metrics == null) {
            android.util.Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.")
        } else {
            // Build new playback session
            val session = PlaybackSessionHolder(activity, metrics.createPlaybackSession())
            // The session is registered with the listener only when enabled, but its id is
            // recorded either way.
            if (enabled) {
                ctx.stateBinder.listener.register(session)
            }
            val sessionId = session.playbackSession.sessionId
            // Holding the lock on cb keeps the check of the previous id and its replacement as one
            // step, so two tasks for the same holder cannot interleave.
            synchronized(cb) {
                val holder = cb.sessionIdHolder
                ImageLoader.check(MediaSessionUtil.compare(holder.sessionId))
                holder.sessionId = sessionId
            }
        }
    }
}
