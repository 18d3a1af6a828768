// Stand-in for Coil 3 NetworkHeaders.
package headers

class Headers(@JvmField val values: Map<String, List<String>>)
