// Stand-in for androidx.activity BackEventCompat as seen by material3 (AAR only).
package pointer

class InputEvent(val progress: Float)
