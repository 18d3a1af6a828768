// Stand-in for kotlinx.serialization descriptor builders (EnumDescriptor / PluginGeneratedSerialDescriptor / ClassSerialDescriptorBuilder are internal in the jar).
package descriptors

/** Collects element names, optional flags and element descriptors. */
open class DescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val elementOptional = ArrayList<Boolean>()
    val elementDescriptors = ArrayList<Any?>()

    fun addElement(name: String, isOptional: Boolean) {
        elementNames.add(name)
        elementOptional.add(isOptional)
        elementDescriptors.add(null)
    }

    companion object {
        /** ClassSerialDescriptorBuilder.element(name, descriptor) */
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, name: String, descriptor: Any?) {
            builder.elementNames.add(name)
            builder.elementOptional.add(false)
            builder.elementDescriptors.add(descriptor)
        }
    }
}

/** An enum's descriptor: one element per constant. */
class EnumDescriptor(name: String, val elementsCount: Int) : DescriptorBuilder(name)

/** EnumSerializer: the constants of one enum. */
class EnumAdapter(val serialName: String, val values: Array<out Enum<*>>)
