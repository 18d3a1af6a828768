package app.cookie

import kotlinx.serialization.Serializable

/** A cookie change reported by the page. */
@Serializable
class CookieUpdate(
    val name: String? = null,
    val value: String? = null,
    val domain: String? = null,
    val path: String? = null,
    val expires: String? = null,
)
