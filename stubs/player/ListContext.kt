// Stand-in for Media3 ExoPlayerImpl's playback-info state with PlaybackInfo, MediaPeriodId, Period, PlaylistTimeline and MediaSourceHolderSnapshot (AAR only).
package player

import timelines.Period
import timelines.TimelineModel

data class PeriodKey(@JvmField val uid: Any?, @JvmField val adGroupIndex: Int) {
    fun isAd(): Boolean = adGroupIndex != -1
}

class PlaybackSnapshot(
    @JvmField val timeline: TimelineModel,
    @JvmField val periodKey: PeriodKey,
    @JvmField val startPositionUs: Long,
    @JvmField val currentPositionUs: Long,
    @JvmField val windowIndex: Int,
)

class CompositeTimeline(@JvmField val parts: Array<TimelineModel>) : TimelineModel() {
    override fun isEmpty(): Boolean = parts.all { it.isEmpty() }

    override fun lookupPeriod(uid: Any?, period: Period) {
        for (part in parts) {
            if (part.hasPeriod(uid)) {
                part.lookupPeriod(uid, period)
                return
            }
        }
    }
}

class ItemHolder {
    @JvmField var timeline: TimelineModel? = null
}

class ListContext(@JvmField var currentInfo: PlaybackSnapshot, @JvmField val holders: List<Any?>) {
    @JvmField var pendingAcks = 0
    @JvmField var pendingReason = 0
    @JvmField var hasPendingChange = false
    @JvmField var maskIndex = -1
    @JvmField var maskPositionMs = 0L
    @JvmField val scratchPeriod = Period()
    @JvmField val discontinuities = ArrayList<Long>()

    fun currentIndex(): Int = if (currentInfo.timeline.isEmpty()) maskIndex else currentInfo.windowIndex

    // Takes the new snapshot and remembers the discontinuity position that listeners are told about.
    fun applyUpdate(info: PlaybackSnapshot, timelineChangeReason: Int, positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityWindowStartPositionUs: Long, oldMaskIndex: Int) {
        // timelineChangeReason, discontinuityReason and oldMaskIndex are ignored and no listener
        // is called here, while ExoPlayer's updatePlaybackInfo sends listener events for these
        // changes.
        currentInfo = info
        if (positionDiscontinuity) discontinuities.add(discontinuityWindowStartPositionUs)
    }
}
