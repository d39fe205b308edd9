/*
 * Static helpers only; the private constructor prevents instances, and the returned builder can
 * still be appended to.
 */
package unnamed;

/** String building helpers. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder holding first then second. */
    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
