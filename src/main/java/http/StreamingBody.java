package http;

import buffer.SinkAdapter;
import buffer.ByteSink;

import streaming.ChunkSource;

import net.ContentType;
import net.RequestContent;

public final class StreamingBody extends RequestContent {
    public final ChunkSource source;
    public final int length;
    public final ContentType contentType;

    public StreamingBody(ChunkSource source, int length, ContentType contentType) {
        this.source = source;
        this.length = length;
        this.contentType = contentType;
    }

    @Override
    public final long contentLength() {
        // The int field widens to long here, so this body can report at most Integer.MAX_VALUE
        // bytes.
        return this.length;
    }

    @Override
    public final ContentType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        // The source writes through a new adapter on every call, wrapping the sink it is given.
        this.source.writeTo(new SinkAdapter(0, sink));
    }
}
