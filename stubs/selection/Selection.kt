// Stand-in for Compose foundation text-selection internals (foundation AAR only).
package selection

import runtime.ComputedState

class SelectionState(val rangeState: ComputedState)

class SelectionController(val state: SelectionState)

class SelectionLayout

class SelectionResult(val controller: SelectionController, val layout: SelectionLayout, val range: Any?)
