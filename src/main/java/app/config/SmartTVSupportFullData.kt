/*
 * Wraps one optional SmartTVSupportData value, null unless supplied.
 */
package app.config

@kotlinx.serialization.Serializable
data class SmartTVSupportFullData(val data: SmartTVSupportData?= null)
