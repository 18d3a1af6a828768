// Stand-in for Media3 MediaPeriodQueue, Player and MediaSourceList.ForwardingEventListener (AAR only).
package app.player

import app.bridge.StateBinder

class CellHolder(val binder: StateBinder)

interface ListContext {
    fun currentTimeline(): Any?
}

class ViewHolder(val owner: Owner) {
    class Owner(val listener: Any?)
}
