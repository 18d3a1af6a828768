/*
 * A view model exposing whether the expandable button is active, as LiveData.
 */
package state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScreenViewModel : ViewModel() {
    val expandableButtonActive = MutableLiveData<Boolean>()
}
