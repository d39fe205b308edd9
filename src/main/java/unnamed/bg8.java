/*
 * Logger that writes each message under its tag at one of four levels, either to android.util.Log
 * when kind is 0 or to a java.util.logging Logger for any other kind. logFormatted and logMessage
 * both go through logEvent, so the clamping and routing live in one place. Only the logging
 * operations of FlowControl are supported; every other operation throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/** A logger named after a class: kind 0 writes to android.util.Log, kind 1 to java.util.logging. */
public final class bg8 extends FlowControl {
    /**
     * Indexed by the clamped level: 0 is FINE, 1 INFO, 2 WARNING and 3 SEVERE.
     */
    private static final Level[] LEVELS = {Level.FINE, Level.INFO, Level.WARNING, Level.SEVERE};
    public final String tag;
    public final byte kind;

    public bg8(String tag, byte kind) {
        this.tag = tag;
        this.kind = kind;
    }

    /** Level 0 debug, 1 info, 2 warning, 3 error. */
    @Override
    public void logEvent(int level, String message) {
        // Out-of-range levels are clamped, so -1 becomes 0 and 7 becomes 3, and both lookups below
        // stay in range.
        level = Math.max(0, Math.min(3, level));
        if (kind == 0) {
            // Log.DEBUG is 3, so levels 0 to 3 map to priorities 3 to 6: DEBUG, INFO, WARN and
            // ERROR.
            Log.println(Log.DEBUG + level, tag, message);
        } else {
            // Looks the Logger up by tag on every call; java.util.logging hands back the same
            // named logger each time.
            Logger.getLogger(tag).log(LEVELS[level], message);
        }
    }

    @Override
    public void logFormatted(int level, String format, Object... args) {
        // MessageFormat fills the {n} placeholders, so "{0} of {1}" with 2 and 5 gives "2 of 5"; a
        // single quote in the format starts quoted text.
        logEvent(level, MessageFormat.format(format, args));
    }

    @Override
    public void logMessage(String message) {
        // Plain messages go out at level 0, which is debug.
        logEvent(0, message);
    }

    @Override
    public Packet createFromBuffer(SampleInfo sample, ByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Typeface createFromFontInfo(Context context, rc1[] fonts, int style) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewPropertyAnimator animateViewProperty(View view, int property) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOverscrollDistance() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Typeface createFromFontFamily(Context context, nc1 entry, Resources resources, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getMarginOffset(View view, ViewGroup.MarginLayoutParams params) {
        throw new UnsupportedOperationException();
    }
}
