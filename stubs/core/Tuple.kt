// Stand-in name for kotlin.Pair as the shrinker left it.
package core

typealias Tuple = Pair<Any?, Any?>
