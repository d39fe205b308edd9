/*
 * The default addSample throws UnsupportedOperationException unless an implementer overrides it.
 */
package unnamed;

/** Takes the parsed cues of a subtitle with their timing; merged implementers support it in their own roles only. */
public interface CueSink {
    default void addSample(TimeRange range) {
        throw new UnsupportedOperationException();
    }
}
