/*
 * Wraps a WebScreenState and exposes it as screen, nothing more.
 */
package app.callbacks

import app.bridge3.WebScreenState

class Callbacks(val screen: WebScreenState)
