// Stand-in for Compose UI's content-capture manager receiving virtual-view translations (ui AAR only).
package views

interface SparseStateOwner {
    fun onTranslation(virtualId: Long, value: Any?)
}
