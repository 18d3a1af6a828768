/*
 * Pairs an optional main URL with an optional redirect URL, both null by default.
 */
package app.config

@kotlinx.serialization.Serializable
data class UrlRedirecting(val mainUrl: String? = null, val redirectUrl: String? = null)
