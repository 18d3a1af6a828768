/*
 * Converts AppsFlyerData to and from any kotlinx.serialization format through a two-element
 * descriptor, where index 0 is enable and index 1 is devKey. serialize writes a field only when it
 * is non-null or the format asks for defaults, so a fully default object becomes an empty
 * structure. deserialize reads elements in whatever order the decoder reports them and records
 * each one seen in a bit mask. It builds the object once the structure ends, filling unseen fields
 * with null. The descriptor, both methods and childSerializers must keep the same field order,
 * because they all address fields by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object AppsFlyerDataSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<app.config.AppsFlyerData> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                        "com.evrodex.core_resources.app_config.AppsFlyerData",
            this, 2).apply {
            // The true flag marks each element optional, so input that omits it still decodes.
            addElement("enable", true)
            addElement("devKey", true)
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
            value: app.config.AppsFlyerData) {
        val output = encoder.beginStructure(descriptor)
        // Example: AppsFlyerData(devKey = "k") skips element 0 unless defaults are requested, and
        // writes only devKey.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enable != null) output.encodeNullableSerializableElement(descriptor,
                0, Boolean.serializer(), value.enable)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.devKey != null) output.encodeNullableSerializableElement(descriptor,
                1, String.serializer(), value.devKey)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
            app.config.AppsFlyerData {
        var bitMask0 = 0
        var local0 = null as kotlin.Boolean?
        var local1 = null as kotlin.String?
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop, and any index other than 0 or 1 throws
                // UnknownFieldException.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0,
                            Boolean.serializer(), local0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1,
                            String.serializer(), local1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return app.config.AppsFlyerData(
                if (bitMask0 and 0x1 == 0) null else local0, if (bitMask0 and 0x2 == 0) null else local1)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
            Boolean.serializer().nullable,
            String.serializer().nullable)
}
