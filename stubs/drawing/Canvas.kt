// Stand-in for Compose ui ContentDrawScope (ui AAR only): prepare() = drawContent, recorded as draw commands.
package drawing

open class Canvas {
    val commands = ArrayList<Any?>()

    fun prepare() {
        commands.add("content")
    }
}
