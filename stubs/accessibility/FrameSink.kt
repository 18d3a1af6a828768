// Stand-in for androidx.core AccessibilityViewCommand (the shrinker merged it into TaggedHolder's supertypes).
package accessibility

import android.view.View

interface FrameSink {
    fun dismissView(view: View): Boolean
}
