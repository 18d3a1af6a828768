/*
 * Holds three optional Boolean switches that default to false and an optional list of domain
 * strings that defaults to null.
 */
package app.config

@kotlinx.serialization.Serializable(BiometricDataSerializer::class)
data class BiometricData(val enable: Boolean? = false, val onAppLoad: Boolean? = false,
        val allowOtherMethod: Boolean?               = false,
        val whiteListDomains: List<String>?          = null) {
    companion object {
        /**
         * The array is indexed by element position: only index 3, the string list, needs a
         * serializer, which is built on first use; the other slots stay null.
         */
        internal val lazySerializers = arrayOf(
                null,
                null,
                null,
                kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { kotlinx.serialization.builtins.ListSerializer(
                        kotlinx.serialization.serializer<kotlin.String>()) })
    }
}
