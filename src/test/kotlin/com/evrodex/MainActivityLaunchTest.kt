/*
 * Checks that launching MainActivity while online loads the configured site with its URL
 * parameters appended and sets the status bar colour.
 */
package com.evrodex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityLaunchTest {
    @Test
    fun launchLoadsTheConfiguredSiteWithTheConfiguredBarColours() {
        goOnline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // !! fails the test at once if the screen has no web view.
        val webView = activity.dataObject.getWebView()!!
        // The config's URL parameters: "language" is the device's, "app" is kept as given.
        assertEquals("https://example.com?lang=en&src=app", shadowOf(webView).lastLoadedUrl)
        // 0xFFFFFFFF is opaque white, and toInt() gives the signed -1 that window colours use.
        assertEquals(0xFFFFFFFF.toInt(), activity.window.statusBarColor)
    }
}
