// Stand-in for Compose foundation interaction classes under their shrunk names (foundation AAR only): h_2 = Interaction, d_2/e_2 = Focus/Unfocus, f_2/g_2 = Hover.Enter/Exit, k_2/l_2/j_2 = Press/Release/Cancel, i_2 = MutableInteractionSource.
package H

import kotlinx.coroutines.flow.MutableSharedFlow

interface h_2

class d_2 : h_2

class e_2(@JvmField val a: d_2) : h_2

class f_2 : h_2

class g_2(@JvmField val a: f_2) : h_2

class k_2 : h_2

class l_2(@JvmField val a: k_2) : h_2

class j_2(@JvmField val a: k_2) : h_2

/** MutableInteractionSource: emitted interactions go to every collector of [interactions]. */
class i_2 {
    val interactions = MutableSharedFlow<h_2>(extraBufferCapacity = 16)

    suspend fun emit(interaction: h_2) = interactions.emit(interaction)
}
