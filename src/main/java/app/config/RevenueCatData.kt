/*
 * Holds one optional enable flag, false unless supplied.
 */
package app.config

@kotlinx.serialization.Serializable
data class RevenueCatData(val enable : Boolean?= false)
