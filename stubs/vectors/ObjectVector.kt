// Stand-in for Compose runtime MutableVector (runtime AAR only).
package vectors

@Suppress("UNCHECKED_CAST")
class ObjectVector(content: Array<out Any?>) {
    var content: Array<Any?> = content as Array<Any?>
    var size = 0

    fun add(element: Any?) {
        // Grows to 2n+1 here, while MutableVector doubles.
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = element
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
