/*
 * Stateless static helpers. Most forward to media3's Util; clamping and four-character codes are
 * computed here, and the handler helpers only create an android Handler or post to one.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.media3.common.util.Util;

/** Media helpers, mostly over media3's Util. */
public final class ArrayUtil {

    /**
     * A shared zero-length array, so callers need not allocate one.
     */
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    /** Index of the last element at most value, never below 0 when stayInBounds. */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        // inclusive is fixed to true, so an element equal to value is its own floor.
        return Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    /** Index of the first element at least value; array.length when none and not stayInBounds. */
    public static int binarySearchCeil(long[] array, long value, boolean stayInBounds) {
        // inclusive is fixed to true here as well, so an element equal to value is its own
        // ceiling.
        return Util.binarySearchCeil(array, value, true, stayInBounds);
    }

    /**
     * Clamps into [min, max]; e.g. (12, 0, 10) gives 10 and (-3, 0, 10) gives 0. If min > max, the
     * result is min.
     */
    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Util leaves the unset time unchanged instead of dividing it.
     */
    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /** Milliseconds to microseconds, keeping the unset time. */
    public static long convert(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /**
     * Turns a sample count at sampleRate into microseconds, e.g. 44100 frames at 44100 Hz give
     * 1,000,000.
     */
    public static long framesToDurationUs(long frames, int sampleRate) {
        return Util.sampleCountToDurationUs(frames, sampleRate);
    }

    /** The four characters of a box or brand code. */
    public static String toFourCc(int code) {
        // The unsigned shift keeps the sign bit out of the top byte, and each byte is masked to
        // 0..255 and used as one char, e.g. 0x41424344 gives "ABCD".
        return new String(new char[] {(char) (code >>> 24 & 0xFF), (char) (code >> 16 & 0xFF), (char) (code >> 8 & 0xFF), (char) (code & 0xFF)});
    }

    /** 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 anything else. */
    public static int classifyUri(Uri uri) {
        return Util.inferContentType(uri);
    }

    public static String normalizeTag(String language) {
        return Util.normalizeLanguageCode(language);
    }

    public static String getUserAgent(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }

    /**
     * The handler uses the calling thread's looper, or the main looper when that thread has none.
     */
    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /**
     * Handler.post returns false when the task could not be queued because the looper is quitting.
     */
    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }
}
