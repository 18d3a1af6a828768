// Stand-in names for kotlin Function1 / Function2 as the shrinker left them.
package functions

typealias Callback1 = (Any?) -> Any?

typealias Callback2 = (Any?, Any?) -> Any?
