/*
 * Holds an optional enable flag and devKey, both null by default.
 */
package app.config

@kotlinx.serialization.Serializable(AppsFlyerDataSerializer::class)
data class AppsFlyerData(val enable: Boolean? = null, val devKey: String? = null)
