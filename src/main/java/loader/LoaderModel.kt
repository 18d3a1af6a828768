package loader

import kotlinx.coroutines.flow.MutableStateFlow

/** View state of an overlay shown by URL rules (the page loader, the floating button): whether it is visible. */
class LoaderModel {
    val visible = MutableStateFlow(false)
}
