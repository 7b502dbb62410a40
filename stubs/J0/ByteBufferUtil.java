// Stand-in for a piece of Glide, which can't be had here under this name.
package J0;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {

    /** Puts the buffer back to its start, so that the next reader reads it from the beginning. */
    public static void release(ByteBuffer buffer) {
        buffer.rewind();
    }
}
