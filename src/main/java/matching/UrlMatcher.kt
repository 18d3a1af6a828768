package matching

/** Matches a URL against a configured pattern, where `*` stands for any run of characters. */
object UrlMatcher {
    @JvmStatic
    fun matches(pattern: String, url: String, options: Any?): Boolean {
        val regex = pattern.split("*").joinToString(".*") { Regex.escape(it) }
        return Regex(regex, RegexOption.IGNORE_CASE).matches(url)
    }
}
