// Stand-in for kotlin NoWhenBranchMatchedException as thrown by a sealed when.
package errors

class StateError(val flag: Boolean) : IllegalStateException("No branch matched")
