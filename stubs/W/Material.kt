// Stand-in for shrunk material3 holders (material3 AAR only): t_2 = ColorSchemeKt (f = lightColorScheme$default, a = LocalColorScheme), K_2/M_2 = locals, v0_2.a a shared default, F0_2 a default-constructed value.
package W

import O0.k_2
import androidx.compose.runtime.StaticProvidableCompositionLocal

/** The colours of a colour scheme, in parameter order. */
class ColorValues(val colors: LongArray)

object t_2 {
    @JvmField
    val a = StaticProvidableCompositionLocal { null }

    /** lightColorScheme$default: the colours, then the default mask values. */
    @JvmStatic
    fun f(vararg values: Long): ColorValues = ColorValues(values.copyOf(values.size - 2))
}

object K_2 {
    @JvmField
    val a = k_2 { null }
}

object M_2 {
    @JvmField
    val a = StaticProvidableCompositionLocal { null }
}

object v0_2 {
    @JvmField
    val a: Any = Any()
}

class F0_2
