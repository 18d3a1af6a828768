// Stand-in for androidx.core.provider.FontsContractCompat.FontRequestCallback (AAR only).
package typeface

import android.graphics.Typeface

interface TypefaceCallback {
    fun onTypefaceRetrieved(typeface: Typeface?)
    fun onTypefaceRequestFailed(reason: Int)
}
