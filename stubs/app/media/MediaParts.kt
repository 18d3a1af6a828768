// Stand-in for Media3 TrackGroup, PlaybackException, MediaPeriodId and MediaLoadData (AAR only).
package app.media

class RequestBatch(val length: Int)

class SessionRecord(val message: String?)

class ItemEntry(val periodUid: Any?)

class ResultHolder(val dataType: Int)
