// Stand-in for a shrunk static bag holding kotlin collection builders (stdlib, relocated by the shrinker): J = listOf(vararg).
package com.bumptech.glide

object e_2 {
    @JvmStatic
    fun J(elements: Array<out Any?>): List<Any?> = elements.asList()
}
