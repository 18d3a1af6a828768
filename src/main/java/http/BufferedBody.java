/*
 * Reads a response body fully into memory once and caches the bytes, so later bytes() calls reuse
 * the array instead of reading the already consumed stream again. Any failure, checked or not,
 * leaves as an unchecked throw through sneakyThrow.
 */
package http;

import okio.BufferedSource;

import text.Strings;

import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.Response;

import kotlin.ExceptionsKt;

public final class BufferedBody {
    public final Response client;
    public final ResponseBody body;
    /**
     * Null until the first successful read; it stays null if reading, closing or the length check
     * fails.
     */
    public byte[] cachedBytes;

    public BufferedBody(Response client, ResponseBody body) {
        this.client = client;
        this.body = body;
    }

    public final byte[] bytes() {
        try {
            if (this.cachedBytes == null) {
                long contentLength = this.body.contentLength();
                // A byte array holds at most Integer.MAX_VALUE bytes, so larger declared lengths
                // are refused before any reading starts.
                if (contentLength > 2147483647L) {
                    throw new IOException(Strings.concat(contentLength, "Cannot buffer entire body for content length: "));
                }
                BufferedSource bodySource = this.body.source();
                byte[] data;
                try {
                    data = bodySource.readByteArray();
                } catch (Throwable readError) {
                    if (bodySource != null) {
                        try {
                            bodySource.close();
                        } catch (Throwable closeError) {
                            // The read error stays the one thrown; a close error is attached to it
                            // as suppressed.
                            ExceptionsKt.addSuppressed(readError, closeError);
                        }
                    }
                    throw readError;
                }
                // A close failure after a successful read is still thrown, and then nothing is
                // cached.
                Throwable closeFailure = null;
                try {
                    bodySource.close();
                } catch (Throwable closeError) {
                    closeFailure = closeError;
                }
                if (closeFailure != null) {
                    throw closeFailure;
                }
                int bodyLength = data.length;
                // A length of -1 means unknown and skips the check; a declared length of 100 with
                // 98 bytes read fails here.
                if (contentLength != -1 && contentLength != ((long) bodyLength)) {
                    throw new IOException("Content-Length (" + contentLength + ") and stream length (" + bodyLength + ") disagree");
                }
                this.cachedBytes = data;
            }
            return this.cachedBytes;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
