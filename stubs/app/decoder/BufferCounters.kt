// Stand-in for Media3 DecoderCounters (AAR only).
package app.decoder

class BufferCounters {
    var droppedBufferCount = 0
    var renderedOutputBufferCount = 0
}
