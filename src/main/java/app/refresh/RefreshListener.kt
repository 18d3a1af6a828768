package app.refresh

/** Told when a pull-to-refresh has finished, so the spinner can stop. */
interface RefreshListener {
    fun clearRefreshing()
}
