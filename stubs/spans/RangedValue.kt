// Stand-in for an unidentified Compose text pair of range and layout (foundation AAR only).
package spans

class RangedValue(val range: Any?, val layout: Any?)
