// Stand-in for androidx.compose.foundation.layout.WindowInsets (foundation-layout AAR only).
package androidx.compose.foundation.layout

interface WindowInsets
