// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (AAR only), used here only as a map key.
package shared

open class ItemHolder
