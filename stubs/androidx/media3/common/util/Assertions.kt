// Stand-in for the shrunk static bag holding androidx.media3.common.util.Assertions.checkState (AAR only).
package com.bumptech.glide

object d_2 {
    @JvmStatic
    fun v(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
