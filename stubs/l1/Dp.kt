// Stand-in for androidx.compose.ui.unit.Dp under its shrunk name f_2 (ui-unit AAR only).
package l1

data class f_2(val value: Float)
