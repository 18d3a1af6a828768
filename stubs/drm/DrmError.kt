// Stand-in for Media3 DrmSession.DrmSessionException and DrmSessionEventListener.EventDispatcher.
package drm

import java.io.IOException

class DrmError(cause: Throwable?, @JvmField val errorCode: Int) : IOException(cause)

class EventDispatcher {
    @JvmField val listeners = java.util.concurrent.CopyOnWriteArrayList<Any?>()
}
