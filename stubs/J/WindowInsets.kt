// Stand-in for androidx.compose.foundation.layout.WindowInsets under its shrunk name t0_2 (foundation-layout AAR only).
package J

interface t0_2
