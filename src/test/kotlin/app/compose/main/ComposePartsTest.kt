/*
 * Checks the screen's Compose-side state without drawing anything. A config update must reach
 * MainViewModel, a download item must navigate with its file name, and routes may change only
 * within the known graph. The auto-launch dispatches must start the right intents. JUnit makes a
 * new instance for each test, so every test gets its own MainActivity, with screen as its
 * WebScreenState.
 */
package app.compose.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.bridge3.WebScreenState
import app.callbacks.DispatchLambda
import app.callbacks.MultiCaseFunction
import app.config.AppConfig
import app.config.DownloadItem
import app.config.ScreenConfig
import com.evrodex.AppAutoLaunchUtil
import com.evrodex.MainActivity
import com.evrodex.core_resources.app_config.AppConfigObject
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The parts only Compose would show, driven without drawing. */
@RunWith(RobolectricTestRunner::class)
class ComposePartsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val screen: WebScreenState = activity.dataObject

    @Test
    fun configChangeReachesAppConfigState() {
        // A fresh MainViewModel must still see the update, so its appConfigState follows
        // AppConfigObject's shared config.
        val viewModel = MainViewModel()
        val screenConfig = ScreenConfig()

        AppConfigObject.updateAppConfig(AppConfig(screenConfig = screenConfig))
        // Idling first lets any posted delivery of the update run before the read.
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame requires the very same ScreenConfig instance, not an equal copy.
        assertSame(screenConfig, viewModel.appConfigState.value)
    }

    @Test
    fun downloadOpensDownloadScreenWithTheEncodedFileName() {
        // The name holds a slash that would split the route if left raw; it must read back
        // unchanged from the url argument.
        MultiCaseFunction(23, DownloadItem("reports/may.pdf"), screen).invoke(null)

        val entry = screen.navController.currentBackStackEntry!!
        assertEquals("downloadScreen/{url}", entry.destination.route)
        assertEquals("reports/may.pdf", entry.arguments?.getString("url"))
    }

    @Test
    fun routesChangeWithinTheScreenGraph() {
        assertEquals("mainScreen", screen.getActiveScreenName())

        screen.setScreen("passcodeScreen")
        assertEquals("passcodeScreen", screen.getActiveScreenName())

        // A route outside the graph throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { screen.setScreen("unknownScreen") }
    }

    @Test
    fun autoLaunchForwardsStartTheIntentOrRelaunchTheApp() {
        val util = AppAutoLaunchUtil(activity)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"))

        // With 2, the given intent is started as it is; with 3, an IntRef holding
        // FLAG_ACTIVITY_CLEAR_TOP relaunches MainActivity with that flag set.
        DispatchLambda(2, util, intent).invoke()
        assertEquals(intent.data, shadowOf(activity).nextStartedActivity.data)

        DispatchLambda(3, util, Ref.IntRef().apply { element = Intent.FLAG_ACTIVITY_CLEAR_TOP }).invoke()
        val relaunch = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component?.className)
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
