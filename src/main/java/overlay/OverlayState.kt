package overlay

import kotlinx.coroutines.flow.MutableStateFlow
import model.IndicatorData

/**
 * State of the indicator overlay bar: visibility, size, offsets and the direction ("Outward" or
 * "Inward") in which it pads the web content.
 */
class OverlayState {
    val visible = MutableStateFlow(false)
    val height = MutableStateFlow(0f)
    val offset = MutableStateFlow(0f)
    val innerOffset = MutableStateFlow(0f)
    val direction = MutableStateFlow<String?>(null)
    val itemsFlow = MutableStateFlow<IndicatorData?>(null)
}
