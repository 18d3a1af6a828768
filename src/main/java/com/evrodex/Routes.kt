package com.evrodex

import app.bridge3.WebScreenState

/**
 * The app's screen routes as a back stack ("mainScreen", "noInternetScreen", "passcodeScreen" ...),
 * in the shape the network collector reads: `b.f()` is the top entry, `m.f` its route, `d()` pops.
 */
class RouteController {
    @JvmField val b = RouteStack()

    fun navigate(route: String) {
        b.entries.add(RouteEntry(RouteDestination(route)))
    }

    /** Pops the top route; the last one stays. */
    fun d(): Boolean {
        if (b.entries.size <= 1) return false
        b.entries.removeAt(b.entries.lastIndex)
        return true
    }
}

class RouteStack {
    val entries = ArrayList<RouteEntry>()

    fun f(): RouteEntry? = entries.lastOrNull()
}

class RouteEntry(@JvmField val m: RouteDestination)

class RouteDestination(@JvmField val f: String?)

/** Going offline shows the no-internet screen once. */
class ConnectionHandler(private val screen: WebScreenState) {
    var isDisconnected = false

    fun onDisconnected() {
        if (!isDisconnected) {
            isDisconnected = true
            screen.navController.navigate("noInternetScreen")
        }
    }
}
