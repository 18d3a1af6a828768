/*
 * Gives the screen package a local name for app.bridge3.ResultContract.
 */
package screen

typealias ResultContract = app.bridge3.ResultContract
