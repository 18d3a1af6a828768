// Stand-in for com.google.android.gms.common.Feature (Play services AAR only, shrunk name): a named, versioned API feature.
package com.google.android.gms.common

class c_2(val name: String, val version: Long)
