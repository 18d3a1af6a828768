// Stand-in for androidx.collection.MutableOrderedScatterSet (internals used by Compose): insertion-ordered slots
// chained through links (previous index in bits 0-30, next in bits 31-61, Int.MAX_VALUE ends the chain).
package collections

class OrderedSet<E> {
    var elements = arrayOfNulls<Any?>(8)
    var links = LongArray(8)
    var head = Int.MAX_VALUE
    private var tail = Int.MAX_VALUE
    private var used = 0

    fun add(element: E): Boolean {
        if (indexOf(element) >= 0) return false
        if (used == elements.size) {
            elements = elements.copyOf(used * 2)
            links = links.copyOf(used * 2)
        }
        val index = used++
        elements[index] = element
        links[index] = link(tail, Int.MAX_VALUE)
        if (tail == Int.MAX_VALUE) head = index else links[tail] = link(prev(tail), index)
        tail = index
        return true
    }

    fun remove(element: E): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        val p = prev(index)
        val n = next(index)
        if (p == Int.MAX_VALUE) head = n else links[p] = link(prev(p), n)
        if (n == Int.MAX_VALUE) tail = p else links[n] = link(p, next(n))
        elements[index] = null
        links[index] = link(Int.MAX_VALUE, Int.MAX_VALUE)
        return true
    }

    private fun indexOf(element: E): Int {
        var index = head
        while (index != Int.MAX_VALUE) {
            if (elements[index] == element) return index
            index = next(index)
        }
        return -1
    }

    private fun prev(index: Int) = (links[index] and 0x7fffffffL).toInt()
    private fun next(index: Int) = (links[index] shr 31 and 0x7fffffffL).toInt()
    private fun link(prev: Int, next: Int) = (prev.toLong() and 0x7fffffffL) or ((next.toLong() and 0x7fffffffL) shl 31)
}
