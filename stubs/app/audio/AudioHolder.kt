// Stand-in for Media3 AudioSink listener and its track config (AAR only).
package app.audio

class AudioHolder(val onReleased: Runnable?)
