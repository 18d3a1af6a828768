// Stand-in for the lock holder of Media3 WakeLockManager / WifiLockManager (AAR only).
package locks

class LockHolder(@JvmField var lock: Any?)
