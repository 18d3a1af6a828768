// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (AAR only).
package shared

class SpanItem {
    var position = 0
}
