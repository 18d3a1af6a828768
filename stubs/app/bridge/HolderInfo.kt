// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo (AAR only), the shrunk name in app.bridge.
package app.bridge

open class HolderInfo
