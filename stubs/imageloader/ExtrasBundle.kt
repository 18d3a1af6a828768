// Stand-in for coil3.Extras (AAR only): an immutable map of extra keys to values.
package imageloader

class ExtrasBundle(val values: Map<Any?, Any?>)
