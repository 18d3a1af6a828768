/*
 * Converts WebviewSettings to and from kotlinx.serialization formats through a one-element
 * descriptor holding the nullable loadWithOverviewMode flag at index 0. serialize writes the flag
 * only when it is non-null or the format requests defaults, so WebviewSettings() encodes as an
 * empty structure. deserialize reads the reported indices until DECODE_DONE and sets bit 0x1 when
 * the flag is read. While that bit is clear, it uses null, the declared default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object WebviewSettingsSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<app.config.WebviewSettings> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                        "com.evrodex.core_resources.app_config.WebviewSettings",
            this, 1).apply { addElement("loadWithOverviewMode", true) }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
            value: app.config.WebviewSettings) {
        val output = encoder.beginStructure(descriptor)
        // Example: WebviewSettings(true) and WebviewSettings(false) both write the flag, because
        // only null counts as the default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.loadWithOverviewMode != null) output.encodeNullableSerializableElement(descriptor,
                0, Boolean.serializer(), value.loadWithOverviewMode)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
            app.config.WebviewSettings {
        var bitMask0 = 0
        var local0 = null as kotlin.Boolean?
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // An index other than 0 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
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
        return app.config.WebviewSettings(
                if (bitMask0 and 0x1 == 0) null else local0)
    }

    /**
     * The single nullable Boolean serializer lines up with descriptor index 0.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
            arrayOf(
            Boolean.serializer().nullable)
}
