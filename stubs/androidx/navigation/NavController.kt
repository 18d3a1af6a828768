// Stand-in for androidx.navigation NavController / NavHostController / NavGraphBuilder / NavBackStackEntry / NavDestination (navigation AAR only): a back stack of routes matched against the graph's route patterns.
package androidx.navigation

import android.net.Uri
import android.os.Bundle

class NavDestination(val route: String?) {
    /** route, under its shrunk name. */
    @JvmField
    val f: String? = route
}

class NavBackStackEntry(val destination: NavDestination, val arguments: Bundle?) {
    /** destination, under its shrunk name. */
    val m: NavDestination
        get() = destination
}

/** The back stack; f() is the top entry (shrunk name). */
class NavBackStack : ArrayList<NavBackStackEntry>() {
    fun f(): NavBackStackEntry? = lastOrNull()
}

/** NavGraphBuilder: the route patterns, their content and exit transitions. */
class NavGraphBuilder(val startDestination: String) {
    val destinations = LinkedHashMap<String, Any?>()
    val exitTransitions = HashMap<String, Any?>()

    fun composable(route: String, exitTransition: Any?, content: Any?) {
        destinations[route] = content
        if (exitTransition != null) exitTransitions[route] = exitTransition
    }
}

open class NavController {
    /** The back stack, under its shrunk name. */
    val b = NavBackStack()

    /** Setting a graph clears the back stack and opens its start destination. */
    var graph: NavGraphBuilder? = null
        set(value) {
            field = value
            b.clear()
            if (value != null) navigate(value.startDestination)
        }

    val currentBackStackEntry: NavBackStackEntry?
        get() = b.f()

    /**
     * Opens the first destination whose pattern matches [route]; `{name}` segments become string
     * arguments. Before a graph is set, the route is taken as it is.
     */
    fun navigate(route: String) {
        val destinations = graph?.destinations ?: return run { b.add(NavBackStackEntry(NavDestination(route), null)) }
        for (pattern in destinations.keys) {
            val arguments = match(pattern, route) ?: continue
            b.add(NavBackStackEntry(NavDestination(pattern), arguments))
            return
        }
        throw IllegalArgumentException("Navigation destination that matches route $route cannot be found in the navigation graph")
    }

    fun popBackStack(): Boolean {
        if (b.isEmpty()) return false
        b.removeAt(b.size - 1)
        return true
    }

    /** popBackStack, under its shrunk name. */
    fun d(): Boolean = popBackStack()

    /** DialogNavigator.dismiss: pops [entry] and every entry above it. */
    fun markComplete(entry: NavBackStackEntry, saveState: Boolean) {
        val index = b.indexOf(entry)
        if (index >= 0) while (b.size > index) b.removeAt(b.size - 1)
    }

    private fun match(pattern: String, route: String): Bundle? {
        val patternParts = pattern.split("/")
        val routeParts = route.split("/")
        if (patternParts.size != routeParts.size) return null
        val arguments = Bundle()
        for (i in patternParts.indices) {
            val part = patternParts[i]
            if (part.startsWith("{") && part.endsWith("}")) {
                arguments.putString(part.substring(1, part.length - 1), Uri.decode(routeParts[i]))
            } else if (part != routeParts[i]) {
                return null
            }
        }
        return arguments
    }
}

open class NavHostController : NavController()
