/*
 * Holds a WebScreenState reference; the class declares no behaviour.
 */
package navigation

import app.bridge3.WebScreenState

class NavigationHelper(val screen: WebScreenState)
