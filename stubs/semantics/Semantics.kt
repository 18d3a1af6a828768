// Stand-in for Compose ui semantics (SemanticsPropertyReceiver, keys, AccessibilityAction; ui AAR only): properties kept in a map.
package semantics

class PropertyKey(val name: String)

class Properties {
    val values = LinkedHashMap<PropertyKey, Any?>()

    fun set(key: PropertyKey, value: Any?) {
        values[key] = value
    }
}

object PropertyKeys {
    /** SemanticsProperties.TraversalIndex */
    @JvmField
    val ratio = PropertyKey("TraversalIndex")

    @JvmField
    val description = PropertyKey("ContentDescription")
}

object PropertyAccessors {
    /** contentDescription = value */
    @JvmStatic
    fun setDescription(properties: Properties, value: String?) {
        properties.set(PropertyKeys.description, value?.let { listOf(it) })
    }
}

object ActionKeys {
    /** SemanticsActions.OnClick */
    @JvmField
    val primary = PropertyKey("OnClick")
}

/** AccessibilityAction */
class Action(val label: String?, val action: Any)
