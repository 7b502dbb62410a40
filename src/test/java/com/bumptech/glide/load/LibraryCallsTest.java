/*
 * Tests how ImageParserHelper uses a list of header parsers across stream, buffer and
 * file-descriptor inputs, and checks how ResponsePairMapper converts a ValuePair. The three fake
 * parsers answer UNKNOWN/-1, PNG/6 and JPEG/3 in list order, and each one records the first byte
 * it is handed. The shared assertion expects the helper to stop at the first known answer, to give
 * each parser the data from its start, and never to reach the third parser. JUnit makes a new
 * instance for each test, so the recorded bytes start empty every time.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.android.gms.internal.ads.ResponsePair;
import com.google.android.gms.internal.ads.ResponsePairMapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import j1.ValuePair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ImageParserHelper and ResponsePairMapper as a caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    /**
     * The first byte, 7, is what every parser should record if the helper hands it the input from
     * the beginning.
     */
    private static final byte[] DATA = {7, 8, 9};
    private final ArrayPool pool = new LruArrayPool();

    /** Keeps the first byte that it reads, and gives its own answer. */
    static class Parser implements ImageHeaderParser {
        final int orientation;
        final ImageType type;
        /**
         * Each lookup call adds one entry. Two entries on a parser mean it was asked once for
         * orientation and once for type.
         */
        final List<Integer> firstBytes = new ArrayList<>();

        Parser(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }

        public ImageType getType(InputStream is) throws IOException {
            firstBytes.add(is.read());
            return type;
        }

        public ImageType getType(ByteBuffer byteBuffer) {
            firstBytes.add((int) byteBuffer.get());
            return type;
        }

        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            firstBytes.add(is.read());
            return orientation;
        }

        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            firstBytes.add((int) byteBuffer.get());
            return orientation;
        }
    }

    private final Parser unknown = new Parser(-1, ImageType.UNKNOWN);
    private final Parser known = new Parser(6, ImageType.PNG);
    private final Parser later = new Parser(3, ImageType.JPEG);
    /**
     * The order matters: the unknown parser comes first, so the helper has to move past it to the
     * known one.
     */
    private final List<ImageHeaderParser> parsers = Arrays.asList(unknown, known, later);

    /**
     * Calls the orientation lookup and then the type lookup. The byte lists therefore reflect both
     * calls together.
     */
    private void assertFirstKnownAnswerWins(Callable<Integer> orientation, Callable<ImageType> type) throws Exception {
        assertEquals(6, (int) orientation.call());
        assertEquals(ImageType.PNG, type.call());
        // Two 7s, one per lookup: the failed first parser must not use up the byte that the second
        // parser then reads.
        assertEquals(Arrays.asList(7, 7), unknown.firstBytes);
        assertEquals(Arrays.asList(7, 7), known.firstBytes);
        assertTrue(later.firstBytes.isEmpty());
    }

    /** A stream without mark support. */
    private static InputStream stream() {
        return new FilterInputStream(new ByteArrayInputStream(DATA)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void streamWithoutMarkSupport() throws Exception {
        assertFirstKnownAnswerWins(() -> ImageParserHelper.getOrientationFromStream(parsers, stream(), pool),
                () -> ImageParserHelper.getImageTypeFromStream(parsers, stream(), pool));
    }

    @Test
    public void byteBufferIsLeftAtItsStart() throws Exception {
        // One buffer serves both lookups. Each parser's get() advances its position, and the test
        // expects it back at 0 after every parser.
        ByteBuffer buffer = ByteBuffer.wrap(DATA);
        assertFirstKnownAnswerWins(() -> ImageParserHelper.getOrientationFromBuffer(parsers, buffer, pool),
                () -> ImageParserHelper.getImageTypeFromBuffer(parsers, buffer));
        assertEquals(0, buffer.position());
    }

    /** Glide's rewinder can't seek under Robolectric, so only the answers are checked here. */
    @Test
    public void fileDescriptor() throws Exception {
        File file = File.createTempFile("header", ".bin");
        Files.write(file.toPath(), DATA);
        ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        // The same rewinder serves both lookups, so each lookup is expected to rewind it before
        // use.
        assertEquals(6, ImageParserHelper.getOrientationFromFd(parsers, rewinder, pool));
        assertEquals(ImageType.PNG, ImageParserHelper.getImageTypeFromFd(parsers, rewinder, pool));
        assertTrue(later.firstBytes.isEmpty());
    }

    @Test
    public void nullInputGivesNoAnswerAndParserErrorsReachTheCaller() throws IOException {
        // A null stream is expected to give -1, and a null buffer UNKNOWN, rather than an
        // exception.
        assertEquals(-1, ImageParserHelper.getOrientationFromStream(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, ImageParserHelper.getImageTypeFromBuffer(parsers, null));

        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        };
        // An IOException from reading is expected to reach the caller rather than be swallowed.
        assertThrows(IOException.class, () -> ImageParserHelper.getOrientationFromStream(parsers, broken, pool));
    }

    @Test
    public void responsePairMapperKeepsBothValuesAndRejectsOtherInput() {
        // Both values of the ValuePair are expected to carry over unchanged into the ResponsePair.
        ResponsePair pair = (ResponsePair) new ResponsePairMapper().apply(new ValuePair("first", 2));
        assertEquals("first", pair.first());
        assertEquals(2, pair.second());
        // Input that isn't a ValuePair is expected to fail the cast, not to map to anything.
        assertThrows(ClassCastException.class, () -> new ResponsePairMapper().apply("first"));
    }
}
