// Stand-in for androidx.compose.foundation.lazy.LazyItemScope (foundation AAR only).
package androidx.compose.foundation.lazy

interface LazyItemScope
