// Stand-in for navigation NavController.navigate$default (navigation-runtime AAR only).
package navigation

import androidx.navigation.NavController

object Navigator {
    @JvmStatic
    fun navigate(controller: Any, route: String) {
        (controller as NavController).navigate(route)
    }
}
