/*
 * Composable-shaped entry points for a configuration screen, a menu item's detail and a list row.
 * Each body is empty, so calling them draws and changes nothing.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.lifecycle.LiveData
import com.evrodex.MainActivity
import model.MenuItem

/**
 * The main screen's composables. Compose UI is not drawn here, so they compose nothing.
 */
object ScreenComposables {
    @JvmStatic
    fun ConfigScreen(navState: LiveData<*>?, panelWidth: Function0<Any?>?, items: ArrayList<*>?, onBack: MainActivity?, activity: Function2<Any?, Any?, Any?>?, content: String?, title: String?, isEnabled: Boolean, url: String?, composer: Composer, changed: Int) {}

    @JvmStatic
    fun ItemDetail(menuState: MenuItem?, content: String?, title: String?, isEnabled: Boolean, composer: Composer, changed: Int) {}

    /**
     * The item and callbacks may be null, since nothing here dereferences them.
     */
    @JvmStatic
    fun ListItem(item: MenuItem?, url: String?, title: String?, content: String?, isEnabled: Boolean, activity: Function2<Any?, Any?, Any?>?, onClick: Function0<Any?>?, composer: Composer, changed: Int) {}
}
