// Stand-in for Compose runtime classes under their shrunk names (runtime AAR only): W0_2/t_2 = static/dynamic CompositionLocal.
package Z

/** StaticProvidableCompositionLocal: a composition local with its default value. */
open class W0_2(val defaultValue: () -> Any?)

/** DynamicProvidableCompositionLocal: a composition local with its default value. */
open class t_2(val defaultValue: () -> Any?)
