/*
 * Holds one optional enable flag, null when not supplied.
 */
package app.config

@kotlinx.serialization.Serializable(NativeDataStoreDataSerializer::class)
data class NativeDataStoreData(val enable: Boolean? = null)
