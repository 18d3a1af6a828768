// Stand-in for okio.BufferedSink (renamed by the shrinker).
package buffer;

public interface ByteSink {
    void write(byte[] source, int offset, int byteCount);

    void flush();
}
