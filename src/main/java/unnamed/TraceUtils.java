/*
 * Opens a platform trace section; a 200-character name keeps its first 127. Callers close the
 * section with Trace.endSection on the same thread.
 */
package unnamed;

import android.os.Trace;

/** Trace sections; names longer than the platform's 127 characters are cut. */
public final class TraceUtils {
    private TraceUtils() {}

    public static void beginSection(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
