// Stand-in for androidx.room.e0_2, a shrinker-merged class; kind 4 is emoji2 DefaultEmojiCompatConfigHelper_API28.
package androidx.room

class e0_2(val kind: Int)
