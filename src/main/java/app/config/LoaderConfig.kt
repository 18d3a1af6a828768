/*
 * Holds nullable loader display settings; omitted fields take defaults such as MEDIUM size,
 * RECTANGLE shape, a 0.8 load offset and a disabled shadow.
 */
package app.config

@kotlinx.serialization.Serializable
data class LoaderConfig(val enable: Boolean? = false, val animationSize: String? = "MEDIUM",
        val animationShape: String? = "RECTANGLE", val animationBgColor: String? = "",
        val animationJsonUrl: String?   = null, val type: String? = "",
        val loadPercentOffset: Double?  = 0.8, val loaderColor: String? = "#FFFFFF",
        val bgColor: String?            = "#00ffffff", val enableShadow: Boolean? = false)
