// Stand-in for a piece of Glide, which can't be had here under this name.
package x0;

import java.io.BufferedInputStream;
import java.io.InputStream;

import r0.ArrayPool;

/** A buffered stream, with mark and reset, whose buffer comes from a pool. */
public class RecyclableBufferedInputStream extends BufferedInputStream {
    private static final int BUFFER_SIZE = 64 * 1024;
    private final ArrayPool byteArrayPool;

    public RecyclableBufferedInputStream(InputStream in, ArrayPool byteArrayPool) {
        super(in, 1);
        this.byteArrayPool = byteArrayPool;
        buf = byteArrayPool.get(BUFFER_SIZE);
    }

    /** Gives the buffer back to the pool; the stream can't be read after this. */
    public synchronized void release() {
        if (buf != null) {
            byteArrayPool.put(buf);
            buf = null;
        }
    }
}
