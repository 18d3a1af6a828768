package widget

/** The app's pull-to-refresh layout is androidx's SwipeRefreshLayout. */
typealias PullRefreshLayout = androidx.swiperefreshlayout.widget.SwipeRefreshLayout
