// Stand-in for a shrunk Compose ui modifier-local key (ui AAR only): k_2 = ProvidableModifierLocal with its default value.
package O0

class k_2(val defaultValue: () -> Any?)
