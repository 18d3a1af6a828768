// Stand-in for navigation NavGraphBuilder / NavBackStackEntry under readable names.
package routes

typealias RouteGraphBuilder = androidx.navigation.NavGraphBuilder

typealias RouteEntry = androidx.navigation.NavBackStackEntry
