// Stand-in for kotlinx.serialization SerialDescriptor / SerialKind under readable names (member names differ from the jar).
package schema

object SchemaKinds {
    @JvmField
    val ENUM = "ENUM"

    @JvmField
    val CLASS = "CLASS"
}

open class SchemaDescriptor(val serialName: String, private val kind: Any?, private val names: List<String>, private val annotations: List<List<Any>>) {
    fun elementCount(): Int = names.size

    fun elementName(index: Int): String = names[index]

    fun elementAnnotations(index: Int): List<Any> = annotations[index]

    fun kind(): Any? = kind

    override fun toString(): String = serialName
}
