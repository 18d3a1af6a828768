// Stand-in for okhttp3.Response (renamed by the shrinker): status line and body.
package net;

public final class HttpClient {
    public final int code;
    public final String message;
    public final ResponseContent body;

    public HttpClient(int code, String message, ResponseContent body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }
}
