// Stand-in for okhttp3.MediaType (renamed by the shrinker).
package net;

public final class ContentType {
    public final String value;

    public ContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
