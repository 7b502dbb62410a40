// Stand-in for a piece of Glide, which can't be had here under this name.
package r0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A small pool of byte arrays. */
public class ArrayPool {
    private final List<byte[]> arrays = new ArrayList<>();

    /** An array of at least size bytes, one that was put back where one is large enough. */
    public synchronized byte[] get(int size) {
        for (Iterator<byte[]> it = arrays.iterator(); it.hasNext(); ) {
            byte[] array = it.next();
            if (array.length >= size) {
                it.remove();
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        arrays.add(array);
    }
}
