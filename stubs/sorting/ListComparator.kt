// Stand-in for a library comparator used to sort lists in place.
package sorting

fun interface ListComparator : Comparator<Any?>
