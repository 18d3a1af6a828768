// Stand-in for Media3 ExoPlayerImplInternal.PlaybackInfoUpdate (AAR only).
package updates

class InfoUpdate(@JvmField val info: Any, @JvmField val ackCount: Int, @JvmField val hasChange: Boolean, @JvmField val reason: Int)
