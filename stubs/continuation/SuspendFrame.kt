// Stand-in name for kotlin.coroutines.Continuation as the shrinker left it.
package continuation

typealias SuspendFrame = kotlin.coroutines.Continuation<Any?>
