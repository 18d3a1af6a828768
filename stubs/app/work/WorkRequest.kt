// Stand-in for WorkManager's WorkGenerationalId (work-runtime AAR only).
package app.work

data class WorkRequest(val workSpecId: String, val generation: Int)
