package unnamed;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.util.List;

/** Shared checks, the image header probes over a rewindable stream, and the player screens' start hooks. */
public final class LifecycleHelper {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** The first orientation a parser finds (-1 when none does); the stream is rewound after each. */
    public static int readOrientation(List parsers, MarkableInputStream stream, BufferPool pool) {
        for (Object parser : parsers) {
            int orientation;
            try {
                orientation = ((HeaderParser) parser).getOrientation(stream, pool);
            } finally {
                stream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /** The first known image type a parser finds; the stream is rewound after each. */
    public static ImageType readType(List parsers, MarkableInputStream stream, BufferPool pool) {
        for (Object parser : parsers) {
            ImageType type;
            try {
                type = ((HeaderParser) parser).getType(stream);
            } finally {
                stream.reset();
            }
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /** Called as a player screen resumes; nothing is cached that would need refreshing. */
    public static void refresh() {
    }

    /** Called as a player screen starts; nothing needs setting up. */
    public static void onAppStart() {
    }
}
