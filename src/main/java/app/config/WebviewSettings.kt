/*
 * Holds one optional loadWithOverviewMode flag, null when not supplied.
 */
package app.config

@kotlinx.serialization.Serializable(WebviewSettingsSerializer::class)
data class WebviewSettings(val loadWithOverviewMode: Boolean? = null)
