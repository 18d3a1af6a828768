// Stand-in for Media3 DefaultAudioSink's static release state (AAR only).
package app.bridge2

import java.util.concurrent.ExecutorService

object AudioPlayerState {
    @JvmField
    val releaseLock = Any()

    @JvmField
    var pendingReleaseCount = 0

    @JvmField
    var releaseExecutor: ExecutorService? = null
}
