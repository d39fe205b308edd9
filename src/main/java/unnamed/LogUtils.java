/*
 * Groups static logging helpers under one tag with static helpers that always throw for failed
 * collection or type checks. An instance is also an insets listener that pads a view so it clears
 * the system bars.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.NoSuchElementException;

/** Logging and failure helpers; an instance (kinds 23, 26) pads a screen's root by the system bars. */
public final class LogUtils implements WindowInsetsListener {
    public static final String TAG = "z4";

    public final byte kind;

    public LogUtils(byte kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Combines the system-bar and display-cutout insets into one Insets, so the padding clears
        // a notch as well as the status and navigation bars.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // setPadding replaces any padding the view already had. The insets are returned
        // unconsumed, so child views still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** Taking from an empty queue. */
    public static void reportEmpty() {
        // Always throws, so callers never return normally from here.
        throw new NoSuchElementException();
    }

    /** Iterating past the last element. */
    public static void reset() {
        throw new NoSuchElementException();
    }

    public static void logWrongType(Object object, String message) {
        // The object's string form is appended directly after the message with no separator.
        throw new IllegalStateException(message + object);
    }
}
