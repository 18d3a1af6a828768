package display

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The current display configuration, forwarded on each configuration change. */
class DisplayViewModel : ViewModel() {
    val configuration = MutableLiveData<Configuration>()
}
