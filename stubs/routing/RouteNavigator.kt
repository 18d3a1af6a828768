// Stand-in for navigation-compose DialogNavigator as a NavController (navigation AAR only).
package routing

typealias RouteNavigator = androidx.navigation.NavController
