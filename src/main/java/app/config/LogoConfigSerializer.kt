/*
 * Converts LogoConfig to and from kotlinx.serialization formats through a two-element descriptor,
 * with logoColor at index 0 and logoPosition at index 1, both nullable strings. serialize leaves
 * out a field equal to its default, "#000000" or "center", unless the format asks for defaults.
 * deserialize tracks the elements it sees in a bit mask and restores those defaults for any
 * element that never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object LogoConfigSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<app.config.LogoConfig> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                        "com.evrodex.core_resources.app_config.LogoConfig",
            this, 2).apply {
            addElement("logoColor", true)
            addElement("logoPosition", true)
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
            value: app.config.LogoConfig) {
        val output = encoder.beginStructure(descriptor)
        // The check is string equality, so null and any other text are written;
        // LogoConfig(logoColor = null) writes logoColor as null, while LogoConfig() writes
        // nothing.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.logoColor != "#000000") output.encodeNullableSerializableElement(descriptor,
                0, String.serializer(), value.logoColor)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.logoPosition != "center") output.encodeNullableSerializableElement(descriptor,
                1, String.serializer(), value.logoPosition)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
            app.config.LogoConfig {
        var bitMask0 = 0
        var local0 = null as kotlin.String?
        var local1 = null as kotlin.String?
        val input = decoder.beginStructure(descriptor)
        // Elements may arrive in any order, and indices other than 0 and 1 throw
        // UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0,
                            String.serializer(), local0)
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
        // The default applies only to an absent element: an element present with the value null
        // stays null, because its bit is set.
        return app.config.LogoConfig(
                if (bitMask0 and 0x1 == 0) "#000000" else local0, if (bitMask0 and 0x2 == 0) "center" else local1)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable)
}
