/*
 * Lets app.print code name app.bridge.PrintHelper without another class.
 */
package app.print

typealias PrintHelper = app.bridge.PrintHelper
