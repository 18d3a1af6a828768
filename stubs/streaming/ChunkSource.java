// Stand-in for OpenTelemetry exporter's message writer (Marshaler), which serializes itself to an output stream.
package streaming;

import java.io.OutputStream;

public interface ChunkSource {
    void writeTo(OutputStream output);
}
