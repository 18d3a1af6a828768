package observers

import androidx.lifecycle.Observer
import app.bridge3.WebScreenState
import app.config.BarColors
import com.evrodex.core_resources.core_common_methods.setCoreSystemBarsColors
import state.MutableValue

/** Passes each observed value to [callback]. */
class ObserverAdapter(private val kind: Int, private val callback: Function1<Any?, Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}

/** Applies each new bar colour to the status and navigation bars. */
class BarsObserver(private val screen: WebScreenState, private val colors: BarColors, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val color = (value as BarColors?)?.color ?: colors.color ?: "#FFFFFF"
        setCoreSystemBarsColors(screen.activity, color, color, screen.config()!!.lightStatusBar == true)
    }
}

/** Resets [flag] to false. */
class ResetTask(private val flag: MutableValue, private val kind: Int) : Runnable {
    override fun run() {
        flag.setValue(false)
    }
}
