/*
 * Tests how AppConfigObject picks its config. A JSON argument beats the copy stored under
 * "ota_data" in the "app_prefs" preferences. That copy beats the bundled asset unless it is older,
 * and a copy without a version counts as older. Each successful load is published on
 * appConfigFlow, while bad JSON throws or gives null and leaves the flow as it was. The file also
 * covers the check that a remote version beats both the asset and the stored copy, and the OTA
 * update config, which is copied from the asset into the preferences only while none is cached.
 */
package com.evrodex.core_resources.app_config

import android.content.Context
import app.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bundled assets/appConfig.json has version 1. */
@RunWith(RobolectricTestRunner::class)
class AppConfigObjectTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same preferences file the tested code reads, so edits made here are what it sees.
     */
    private val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    @Test
    fun argumentBeatsOtaCopyWhichBeatsAnOlderAssetAndEnvsBecomeStrings() {
        // commit() writes synchronously, so the stored copy is in place before the load below.
        prefs.edit().putString("ota_data",
            """{"version":1,"websiteUrl":"https://ota.example.com","environment":{},"envs":{"LEVEL":3,"ON":true}}""").commit()

        // The stored version 1 equals the asset's, and the stored copy still wins.
        val ota = AppConfigObject.loadAppConfigData(context)!!
        assertEquals("https://ota.example.com", ota.websiteUrl)
        // envs values become strings: the number 3 gives "3" and true gives "true". They end up in
        // environment.variables.
        assertEquals(mapOf("LEVEL" to "3", "ON" to "true"), ota.environment?.variables)
        assertSame(ota, AppConfigObject.appConfigFlow.value)

        // The argument has no version at all and is still taken over the stored copy.
        val given = AppConfigObject.loadAppConfigData(context, """{"websiteUrl":"https://given.example.com"}""")!!
        assertEquals("https://given.example.com", given.websiteUrl)
        assertSame(given, AppConfigObject.appConfigFlow.value)
    }

    @Test
    fun otaCopyWithoutVersionIsOlderSoTheAssetIsUsedAndTheOtaKeysAreCleared() {
        // All six keys must be removed once the stale copy is rejected, not only ota_data.
        val keys = listOf("ota_data", "ota_updatedAt", "ota_splash", "ota_loader", "OTA_VIDEO_PATH", "OTA_VIDEO_IS_TAB")
        prefs.edit().apply { keys.forEach { putString(it, """{"websiteUrl":"https://old.example.com"}""") } }.commit()

        val config = AppConfigObject.loadAppConfigData(context)!!

        // These are the bundled asset's own URL and variables.
        assertEquals("https://example.com", config.websiteUrl)
        assertEquals(mapOf("API_BASE" to "https://api.example.com", "LEVEL" to "3"), config.environment?.variables)
        keys.forEach { assertFalse(it, prefs.contains(it)) }
    }

    @Test
    fun apiVersionMustBeatTheAssetAndTheOtaCopyWhereAnUnparsableVersionCountsAsMinusOne() {
        // The asset's version is 1, so 2 counts as newer and 1 does not.
        assertTrue(AppConfigObject.isApiVersionGreaterThanLocal(context, 2))
        assertFalse(AppConfigObject.isApiVersionGreaterThanLocal(context, 1))

        // A stored version 3 raises the bar to 3, so 2 is no longer newer.
        prefs.edit().putString("ota_data", """{"version":3}""").commit()
        assertFalse(AppConfigObject.isApiVersionGreaterThanLocal(context, 2))

        // An unparsable stored copy counts as -1, so the asset's 1 is the bar again and 2 wins.
        prefs.edit().putString("ota_data", "not json").commit()
        assertTrue(AppConfigObject.isApiVersionGreaterThanLocal(context, 2))
    }

    @Test
    fun badJsonOrNonPrimitiveEnvLeavesTheFlowUnchanged() {
        val known = AppConfig(websiteUrl = "https://known.example.com")
        // Seeds the flow with a known value, so any later overwrite would show.
        AppConfigObject.updateAppConfig(known)

        // parseAppConfigJson returns null for bad JSON, while loadAppConfigData throws for the
        // same text and for an envs value that is an object.
        assertNull(AppConfigObject.parseAppConfigJson("{not json"))
        assertThrows(Exception::class.java) { AppConfigObject.loadAppConfigData(context, "{not json") }
        assertThrows(Exception::class.java) {
            AppConfigObject.loadAppConfigData(context, """{"environment":{},"envs":{"A":{"B":1}}}""")
        }

        assertSame(known, AppConfigObject.appConfigFlow.value)
    }

    @Test
    fun otaUpdateConfigComesFromTheAssetOnceThenTheCachedCopyWinsWithItsKeys() {
        // The first call copies the asset's update config, here "{}", into ota_update_config.
        assertNotNull(AppConfigObject.loadOtaUpdateConfig(context))
        assertEquals("{}", prefs.getString("ota_update_config", null))

        val cached = """{"checkUrl":"https://ota.example.com/c","intervalHours":6}"""
        prefs.edit().putString("ota_update_config", cached).commit()
        // From then on the cached copy is returned. Its toString here equals the stored text
        // exactly.
        assertEquals(cached, AppConfigObject.loadOtaUpdateConfig(context).toString())

        prefs.edit().putString("ota_update_config", "not json").commit()
        // An unparsable cached copy gives null rather than falling back to the asset.
        assertNull(AppConfigObject.loadOtaUpdateConfig(context))
    }

    @Test
    fun bundledConfigDecodesTheNestedValuesTheAppReads() {
        val config = AppConfigObject.parseAppConfigJson(AppConfigObject.loadJSONFromAsset("appConfig.json", context)!!)!!

        assertEquals("https://example.com/*", config.jsInterfaceConfig?.urlPattern)
        // URL parameters keep their file order as key/value pairs.
        assertEquals(listOf("lang" to "language", "src" to "app"), config.urlParameters?.map { it.key to it.value })
        assertEquals("v", config.floatingButton?.rules?.single()?.params?.single()?.value)
        assertEquals("7", config.cookieSettings?.expiry)
        assertEquals(false, config.featureConfig?.settings?.enabled)
    }
}
