// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.getContentType (AAR only).
package lazylayout

fun interface SlotTypeProvider {
    fun typeOf(slotId: Any?): Any?
}
