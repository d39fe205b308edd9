/*
 * Pairs a reusable TextPaint with a per-thread StringBuilder cache.
 */
package unnamed;

import android.text.TextPaint;

/** Asks a paint whether the font can draw a sequence; builderCache gives each thread its scratch builder. */
public final class GlyphChecker {
    /**
     * A ThreadLocal, so each thread reuses its own builder without locking.
     */
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();
}
