/*
 * Converts BiometricData to and from kotlinx.serialization formats through a four-element
 * descriptor: enable, onAppLoad, allowOtherMethod and whiteListDomains at indices 0 to 3. The
 * three Boolean fields use the built-in Boolean serializer. The string list uses the lazily built
 * serializer held in BiometricData's companion array at the same index, so encoding, decoding and
 * childSerializers share one instance. serialize omits a field that equals its default unless the
 * format encodes defaults. deserialize collects elements in any order, marks each one in a bit
 * mask and substitutes the declared default for each one never seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object BiometricDataSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<app.config.BiometricData> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                        "com.evrodex.core_resources.app_config.BiometricData",
            this, 4).apply {
            addElement("enable", true)
            addElement("onAppLoad", true)
            addElement("allowOtherMethod", true)
            addElement("whiteListDomains", true)
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder,
            value: app.config.BiometricData) {
        val output = encoder.beginStructure(descriptor)
        // The Booleans default to false, so false is skipped but both true and an explicit null
        // are written; for example, BiometricData(enable = null) writes enable as null, because
        // null != false.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enable != false) output.encodeNullableSerializableElement(descriptor,
                0, Boolean.serializer(), value.enable)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.onAppLoad != false) output.encodeNullableSerializableElement(descriptor,
                1, Boolean.serializer(), value.onAppLoad)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.allowOtherMethod != false) output.encodeNullableSerializableElement(descriptor,
                2, Boolean.serializer(), value.allowOtherMethod)
        // The list defaults to null, so an empty list is still written; the !! requires slot 3 of
        // lazySerializers to be filled.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.whiteListDomains != null) output.encodeNullableSerializableElement(descriptor,
                3, app.config.BiometricData.lazySerializers[3]!!.value, value.whiteListDomains)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder):
            app.config.BiometricData {
        var bitMask0 = 0
        var local0 = null as kotlin.Boolean?
        var local1 = null as kotlin.Boolean?
        var local2 = null as kotlin.Boolean?
        var local3 = null as kotlin.collections.List<kotlin.String>?
        val input = decoder.beginStructure(descriptor)
        // Bits 0x1, 0x2, 0x4 and 0x8 record indices 0 to 3, and the current local is passed in as
        // the previous value for its element.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0,
                            Boolean.serializer(), local0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1,
                            Boolean.serializer(), local1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2,
                            Boolean.serializer(), local2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 =
                            input.decodeNullableSerializableElement(descriptor, 3,
                                    app.config.BiometricData.lazySerializers[3]!!.value, local3)
                    bitMask0 = bitMask0 or 0x8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A clear bit yields the declared default rather than the local, so an absent enable
        // becomes false while a present null stays null; for example, input holding only enable
        // set to null gives enable = null but onAppLoad = false.
        return app.config.BiometricData(
                if (bitMask0 and 0x1 == 0) false else local0, if (bitMask0 and 0x2 == 0) false else local1,
                if (bitMask0 and 0x4 == 0) false else local2, if (bitMask0 and 0x8 == 0) null else local3)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            app.config.BiometricData.lazySerializers[3]!!.value.nullable)
}
