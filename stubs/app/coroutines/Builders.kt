// Stand-in name for kotlinx.coroutines launch$default: the same helper as coroutines.Launcher.
package app.coroutines

typealias Builders = coroutines.Launcher
