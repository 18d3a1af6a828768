// Stand-in for OpenTelemetry exporter's message writer (Marshaler), which serializes itself to an output stream.
package streaming;

import buffer.SinkAdapter;

public interface ChunkSource {
    void writeTo(SinkAdapter output);
}
