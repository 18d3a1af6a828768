// Stand-in for okio's BufferedSink.outputStream() adapter (renamed by the shrinker): an OutputStream writing into the sink.
package buffer;

import java.io.OutputStream;

public final class SinkAdapter extends OutputStream {
    public final int kind;
    public final ByteSink sink;

    public SinkAdapter(int kind, ByteSink sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public void write(int b) {
        sink.write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) {
        sink.write(data, offset, byteCount);
    }

    @Override
    public void flush() {
        sink.flush();
    }
}
