/*
 * A request body that writes bytes from a ChunkSource straight into the outgoing request stream,
 * with a length and media type fixed at construction.
 */
package http;

import okio.BufferedSink;

import streaming.ChunkSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class StreamingBody extends RequestBody {
    public final ChunkSource source;
    public final int length;
    public final MediaType contentType;

    public StreamingBody(ChunkSource source, int length, MediaType contentType) {
        this.source = source;
        this.length = length;
        this.contentType = contentType;
    }

    @Override
    public final long contentLength() {
        // The length comes from the constructor; writeTo does not compare it with the bytes
        // actually written.
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        this.source.writeTo(sink.outputStream());
    }
}
