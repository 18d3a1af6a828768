// Stand-in for okhttp3.ResponseBody (renamed by the shrinker): a length and a byte source.
package net;

import buffer.ByteSource;

public abstract class ResponseContent {
    public abstract long contentLength();

    public abstract ByteSource source();
}
