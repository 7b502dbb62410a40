/*
 * Runs a list of image header parsers in order against one image source (a file descriptor through
 * its rewinder, an InputStream, or a ByteBuffer) and returns the first orientation or image type
 * that is not the unknown value. Each public entry point wraps its source in a small task object
 * that asks one parser. The shared runOrientationParsers or runTypeParsers loop calls that task
 * for each parser in turn. After every attempt the task rewinds the source (rewinder, stream reset
 * to its mark, or buffer rewind), so the next parser reads from the start.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageParserHelper {

    /**
     * Adapts one kind of source so the shared loop can ask any parser for an orientation without
     * knowing where the bytes come from.
     */
    private interface OrientationParser {
        int parse(ImageHeaderParser parser) throws IOException;
    }

    private interface ImageTypeParser {
        ImageType parse(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Opens a fresh buffered stream on the rewound descriptor for each parser. In finally it
     * releases the stream's buffer to the array pool and rewinds the descriptor again, so the next
     * parser or a later caller starts at offset zero even when a parser throws.
     */
    public static int getOrientationFromFd(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return runOrientationParsers(parsers, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser current) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return current.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream yields UNKNOWN_ORIENTATION without asking any parser. A stream without mark
     * support is wrapped in a pooled buffered stream so that reset can work.
     */
    public static int getOrientationFromStream(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes. A parser that reads past it may
        // stop reset from returning here; within the limit, each reset returns the stream to this
        // point.
        is.mark(5 * 1024 * 1024);
        final InputStream finalIs = is;
        return runOrientationParsers(parsers, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser current) throws IOException {
                try {
                    return current.getOrientation(finalIs, byteArrayPool);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Each parser reads the buffer directly, and finally rewinds it so that a position moved by
     * one parser does not affect the next.
     */
    public static int getOrientationFromBuffer(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return runOrientationParsers(parsers, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser current) throws IOException {
                try {
                    return current.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Returns at the first parser that gives a known orientation, so list order sets priority. An
     * empty list, or all unknown results, gives UNKNOWN_ORIENTATION. An IOException from any
     * parser ends the loop and propagates.
     */
    private static int runOrientationParsers(List<ImageHeaderParser> parsers, OrientationParser parsingTask) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = parsingTask.parse(parser);
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Uses the same per-parser open, release and rewind steps as getOrientationFromFd but asks for
     * the image type. Here the pool serves only the buffering stream.
     */
    public static ImageType getImageTypeFromFd(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return runTypeParsers(parsers, new ImageTypeParser() {
            @Override
            public ImageType parse(ImageHeaderParser current) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return current.getType(is);
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN. The mark and reset handling matches getOrientationFromStream,
     * so every parser sees the same leading bytes.
     */
    public static ImageType getImageTypeFromStream(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        is.mark(5 * 1024 * 1024);
        final InputStream finalIs = is;
        return runTypeParsers(parsers, new ImageTypeParser() {
            @Override
            public ImageType parse(ImageHeaderParser current) throws IOException {
                try {
                    return current.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * Takes no array pool: the buffer goes straight to each parser and is rewound afterwards.
     */
    public static ImageType getImageTypeFromBuffer(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        return runTypeParsers(parsers, new ImageTypeParser() {
            @Override
            public ImageType parse(ImageHeaderParser current) throws IOException {
                try {
                    return current.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * The first type other than UNKNOWN wins, so list order sets priority. An empty list gives
     * UNKNOWN.
     */
    private static ImageType runTypeParsers(List<ImageHeaderParser> parsers, ImageTypeParser parsingTask) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type = parsingTask.parse(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}
