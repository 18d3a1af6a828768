// Stand-in for the release request of Media3 WakeLockManager / WifiLockManager (AAR only).
package background

class ReleaseRequest(@JvmField val holder: Any)
