// Stand-in for two shrunk Compose material holders (material AAR only): b_2.a is a dynamic composition local, a_2.a a shared default value.
package T

import androidx.compose.runtime.DynamicProvidableCompositionLocal

object b_2 {
    @JvmField
    val a = DynamicProvidableCompositionLocal { null }
}

object a_2 {
    @JvmField
    val a: Any = Any()
}
