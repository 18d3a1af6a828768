package webapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** The activity and the optional state holder whose live data TypedDelegate kind 11 observes. */
class DataObjects(val activity: LifecycleOwner, val stateHolder: StateHolder?)

class StateHolder(val liveData: LiveData<Any?>?)

/** The live-data observer wrapper, the same as the screen's. */
typealias ObserverAdapter = app.bridge3.ObserverAdapter
