// Stand-in for Media3 ParsableByteArray (the members used by ID3 peeking). Java, because position/setPosition would clash in Kotlin.
package buffers;

import java.util.Arrays;

public class ScratchBuffer {
    public byte[] data;
    private int position;
    private int limit;

    public ScratchBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public int getPosition() { return position; }

    /**
     * Neither this nor setLimit or skipBytes checks ranges, unlike ParsableByteArray, which throws
     * IllegalArgumentException for a position outside 0..limit or a limit outside 0..capacity.
     */
    public void setPosition(int position) { this.position = position; }

    public int getLimit() { return limit; }

    public void setLimit(int limit) { this.limit = limit; }

    public int bytesLeft() { return limit - position; }

    public void skipBytes(int count) { position += count; }

    public void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            data = Arrays.copyOf(data, capacity);
        }
    }

    public int readUnsignedInt24() {
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public int readSynchSafeInt() {
        int value = (data[position] & 0x7F) << 21 | (data[position + 1] & 0x7F) << 14
                | (data[position + 2] & 0x7F) << 7 | (data[position + 3] & 0x7F);
        position += 4;
        return value;
    }
}
