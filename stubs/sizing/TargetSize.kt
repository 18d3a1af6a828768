// Stand-in for coil3.size.Size (AAR only): target width and height in pixels.
package sizing

class TargetSize(val width: Int, val height: Int)
