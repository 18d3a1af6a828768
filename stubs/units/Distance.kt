// Stand-in for androidx.compose.ui.unit.Dp and a packed Offset (ui AAR only).
package units

class Distance(@JvmField val amount: Float)

class PackedPair(@JvmField val packed: Long)
