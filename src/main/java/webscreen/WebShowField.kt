package webscreen

import android.net.Uri
import app.config.MatchOptions
import matching.UrlMatcher

/**
 * Index of the first rule whose URL pattern matches [url] and whose params are all present with
 * the same values in the URL's query; -1 when no rule matches.
 */
fun processWebShowFieldState(url: String, patterns: ArrayList<String>, params: ArrayList<HashMap<String, String>>, options: MatchOptions?): Int {
    val uri = Uri.parse(url)
    for (i in patterns.indices) {
        if (!UrlMatcher.matches(patterns[i], url, options)) continue
        if (params[i].all { (key, value) -> uri.getQueryParameter(key) == value }) return i
    }
    return -1
}
