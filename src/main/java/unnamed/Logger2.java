/*
 * Instances log debug lines under their own tag and format arguments only when some are given. The
 * static methods log warnings and errors under the fixed tag. A byte-constructed instance serves
 * as an insets listener and takes the chosen insets on each pass.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import android.util.Log;
import android.view.View;

import java.util.Locale;

/**
 * A logger with a tag (the static methods log under "App" failures the callers recover from).
 * Built with a kind (26, 27) it is a screen's insets listener that pads the view by the system bars.
 */
public final class Logger2 implements WindowInsetsListener {
    private static final String TAG = "App";
    public final String tag;
    public final byte kind;

    public Logger2(String tag) {
        this.tag = tag;
        this.kind = 0;
    }

    public Logger2(byte kind) {
        this.tag = TAG;
        this.kind = kind;
    }

    /**
     * With no arguments the message is returned untouched, so a literal percent sign in it is not
     * read as a format code. Locale.ROOT keeps number formatting the same on every device.
     * Example: format("%d items", {3}) gives "3 items".
     */
    public String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(Locale.ROOT, message, args);
    }

    public void log(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(519);
        // The padding is replaced, not added, and the insets are returned unconsumed.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable failure) {
        // String.valueOf turns a null message into the text "null", so Log.e always gets a
        // non-null message.
        Log.e(TAG, String.valueOf(failure.getMessage()), failure);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /**
     * Only logs; it does not throw, so the caller carries on.
     */
    public static void failRequirement(String message) {
        Log.e(TAG, message);
    }
}
