/*
 * Gives app.printing the same PrintHelper type as app.bridge.
 */
package app.printing

typealias PrintHelper = app.bridge.PrintHelper
