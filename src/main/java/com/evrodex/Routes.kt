package com.evrodex

import app.bridge3.WebScreenState

/**
 * The app's screen routes ("mainScreen", "noInternetScreen", "passcodeScreen" ...) are the
 * navigation back stack: `b.f()` is the top entry, `m.f` its route, `d()` pops.
 */
typealias RouteController = androidx.navigation.NavHostController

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
