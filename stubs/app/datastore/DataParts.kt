// Stand-in for Media3 Player and Timeline.Period as the queue tracker sees them (AAR only).
package app.datastore

open class DataStore

class DataContext
