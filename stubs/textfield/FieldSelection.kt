// Stand-in for Compose foundation text-field selection internals (foundation AAR only).
package textfield

/** The selected range, read as a derived state. */
class FieldSelection {
    var rangeState: Any? = null
}

class FieldLayout

class FieldResult(val controller: FieldController, val layout: FieldLayout, val range: Any?)
