package screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screen's system-bar and inset events, and the insets the overlay bar asks the web content to
 * leave: [insetFlow] takes the inner offset, [inset] the padding.
 */
class InsetsViewModel : ViewModel() {
    val systemBarsEvent = MutableLiveData<Any?>()
    val insetsEvent = MutableLiveData<Any?>()
    val insetFlow = MutableStateFlow(0)
    val inset = MutableStateFlow(0)

    fun updateInset(value: Int) {
        inset.value = value
    }
}
