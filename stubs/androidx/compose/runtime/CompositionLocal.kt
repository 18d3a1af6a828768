// Stand-in for androidx.compose.runtime.StaticProvidableCompositionLocal and DynamicProvidableCompositionLocal (runtime AAR only): composition locals with their default value.
package androidx.compose.runtime

/** A composition local with its default value. */
open class StaticProvidableCompositionLocal(val defaultValue: () -> Any?)

/** A composition local with its default value. */
open class DynamicProvidableCompositionLocal(val defaultValue: () -> Any?)
