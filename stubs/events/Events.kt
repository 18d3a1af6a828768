// Stand-in for unidentified Compose ui event holders (ui AAR only).
package events

class EventPayload(val value: Any?)

class Source2
