/*
 * Checks the hand-written config serializers with kotlinx.serialization's default Json settings.
 * Values must survive an encode and decode unchanged, absent keys must take defaults, and default
 * values must not be written out.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigSerializersTest {
    /**
     * Fails if any field is lost or changed by encoding and then decoding, as judged by the
     * class's equals.
     */
    private fun <T> roundTrip(serializer: KSerializer<T>, value: T) =
        assertEquals(value, Json.decodeFromString(serializer, Json.encodeToString(serializer, value)))

    @Test
    fun handWrittenSerializersRoundTripTheirClasses() {
        roundTrip(AppsFlyerData.serializer(), AppsFlyerData(true, "key"))
        roundTrip(BiometricData.serializer(), BiometricData(true, null, true, listOf("a.example.com")))
        roundTrip(LogoConfig.serializer(), LogoConfig(null, "left"))
        roundTrip(NativeDataStoreData.serializer(), NativeDataStoreData(false))
        roundTrip(WebviewSettings.serializer(), WebviewSettings(true))
    }

    @Test
    fun absentKeysTakeTheDefaultsButAnExplicitNullStaysNull() {
        // The explicit null for enable is kept, while the absent keys take their defaults.
        assertEquals(BiometricData(null, false, false, null), Json.decodeFromString(BiometricData.serializer(), """{"enable":null}"""))
        assertEquals(LogoConfig("#000000", "center"), Json.decodeFromString(LogoConfig.serializer(), "{}"))
        // The default Json leaves out values equal to their defaults, so an all-default LogoConfig
        // encodes to {}.
        assertEquals("{}", Json.encodeToString(LogoConfig.serializer(), LogoConfig()))
    }
}
