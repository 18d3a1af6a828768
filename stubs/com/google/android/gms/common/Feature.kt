// Stand-in for com.google.android.gms.common.Feature (Play services AAR only): a named, versioned API feature.
package com.google.android.gms.common

class Feature(val name: String, val version: Long)
