package content

import androidx.compose.runtime.Composer
import androidx.lifecycle.LiveData
import app.compose.main.MainViewModel
import com.evrodex.MainActivity

/**
 * The main screen's two layouts. Compose UI is not drawn here, so they compose nothing.
 */
object MainContent {
    @JvmStatic
    fun PrimaryLayout(index: Int, activity: MainActivity?, content: Function2<Any?, Any?, Any?>?, liveData: LiveData<*>?, action: Function0<Any?>?, owner: MainActivity?, viewModel: MainViewModel?, composer: Composer, changed: Int) {}

    @JvmStatic
    fun SecondaryLayout(index: Int, activity: MainActivity?, content: Function2<Any?, Any?, Any?>?, liveData: LiveData<*>?, action: Function0<Any?>?, owner: MainActivity?, viewModel: MainViewModel?, composer: Composer, changed: Int) {}
}
