// Stand-in for Compose UI's LocalContext composition local key (ui AAR only).
package platform

object LocalsRegistry {
    @JvmField
    val localContext: Any = LocalKey("LocalContext")

    class LocalKey(val name: String) {
        override fun toString(): String = name
    }
}
