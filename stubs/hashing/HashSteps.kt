// Stand-in for an R8-outlined hash step of Compose element hashCode: (h + f.hashCode()) * m.
package hashing

object HashSteps {
    @JvmStatic
    fun mixFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
