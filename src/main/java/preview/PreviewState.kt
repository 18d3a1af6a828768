package preview

import kotlinx.coroutines.flow.MutableStateFlow
import model.PreviewData

/** State of the live-preview panel: whether it shows, what it shows, and the live-preview activity flag. */
class PreviewState {
    val visibleFlow = MutableStateFlow(false)
    val dataFlow = MutableStateFlow<PreviewData?>(null)
    val livePreviewVisible = MutableStateFlow(false)
}
