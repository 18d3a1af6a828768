// Stand-in for androidx.compose.ui.unit.Dp (ui-unit AAR only).
package androidx.compose.ui.unit

data class Dp(val value: Float)
