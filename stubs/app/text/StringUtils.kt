// Stand-in for kotlin.text StringsKt.contains as the shrinker left it.
package app.text

object StringUtils {
    @JvmStatic
    fun contains(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
