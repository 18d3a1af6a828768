// Stand-in for androidx.compose.ui.unit.Constraints (ui-unit AAR only): a packed Long.
package units

class Constraints(val value: Long)

/** The same packed Constraints, under the name TypedDelegate reads it by. */
class PackedConstraints(val packed: Long)
