package escaping

object Escaper {
    /** Escapes a value for use inside a quoted JavaScript string. */
    @JvmStatic
    fun escape(value: String): String = value
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
}
