package app.session

import com.evrodex.RouteController

/** The screen's route stack as the navigation task reads it: the current entry, and going back. */
class SessionRef(private val routes: RouteController) {
    fun currentData(): SessionData? = routes.b.f()?.let { SessionData(SessionUser(SessionUser.Details(it.m.f))) }

    fun back(): Boolean = routes.d()
}

class SessionData(val user: SessionUser?)

class SessionUser(val details: Details) {
    class Details(val route: Any?)
}
