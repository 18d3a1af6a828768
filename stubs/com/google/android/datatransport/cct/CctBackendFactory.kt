// Stand-in for com.google.android.datatransport.cct.CctBackendFactory (AAR only): found by name and built with no arguments.
package com.google.android.datatransport.cct

open class CctBackendFactory
