/*
 * Declares one long setting, a rendering timeout defaulting to 60000 ms.
 */
package unnamed;

public abstract class RenderingFlags {

    public static final ValueHolder RENDERING_TIMEOUT_MS
            = ValueHolder.ofLong("gads:rendering:timeout_ms", 60000L);
}
