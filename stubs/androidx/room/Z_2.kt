// Stand-in for androidx.room.Z_2, a shrinker-merged class; kind 5 is emoji2 DefaultEmojiCompatConfigHelper (API 19).
package androidx.room

class Z_2(val kind: Int)
