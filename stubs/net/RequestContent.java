// Stand-in for okhttp3.RequestBody (renamed by the shrinker).
package net;

import buffer.ByteSink;

public abstract class RequestContent {
    public RequestContent() {
    }

    public abstract long contentLength();

    public abstract ContentType contentType();

    public abstract void writeTo(ByteSink sink);
}
