/*
 * Converts NativeDataStoreData to and from kotlinx.serialization formats through a one-element
 * descriptor holding the nullable enable flag at index 0. serialize writes enable only when it is
 * non-null or the format requests defaults, so NativeDataStoreData() encodes as an empty
 * structure. deserialize loops over the reported indices until DECODE_DONE and sets bit 0x1 when
 * enable is read. While that bit is clear, it passes null, the declared default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object NativeDataStoreDataSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<app.config.NativeDataStoreData> {
    /**
     * The element is marked optional, so input without enable decodes to enable = null.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                        "com.evrodex.core_resources.app_config.NativeDataStoreData",
            this, 1).apply { addElement("enable", true) }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
            value: app.config.NativeDataStoreData) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enable != null) output.encodeNullableSerializableElement(descriptor,
                0, Boolean.serializer(), value.enable)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
            app.config.NativeDataStoreData {
        var bitMask0 = 0
        var local0 = null as kotlin.Boolean?
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // Any index besides 0 throws UnknownFieldException.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0,
                            Boolean.serializer(), local0)
                    bitMask0 = bitMask0 or 0x1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return app.config.NativeDataStoreData(
                if (bitMask0 and 0x1 == 0) null else local0)
    }

    /**
     * childSerializers lists the nullable Boolean serializer at index 0, matching the descriptor
     * order.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
            arrayOf(
            Boolean.serializer().nullable)
}
