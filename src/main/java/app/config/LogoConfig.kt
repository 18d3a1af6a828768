/*
 * Holds an optional logo color and position, defaulting to "#000000" and "center".
 */
package app.config

@kotlinx.serialization.Serializable(LogoConfigSerializer::class)
data class LogoConfig(val logoColor: String? = "#000000", val logoPosition: String? = "center")
