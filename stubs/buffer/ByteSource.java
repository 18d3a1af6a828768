// Stand-in for okio.BufferedSource (renamed by the shrinker; readBytes = readByteArray).
package buffer;

import java.io.IOException;

public interface ByteSource extends java.io.Closeable {
    byte[] readBytes() throws IOException;

    @Override
    void close() throws IOException;
}
