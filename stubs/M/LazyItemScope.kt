// Stand-in for androidx.compose.foundation.lazy.LazyItemScope under its shrunk name i_2 (foundation AAR only).
package M

interface i_2
