// Stand-in for an unidentified Compose text range (foundation AAR only).
package ranges

class Span(val start: Int, val end: Int)
