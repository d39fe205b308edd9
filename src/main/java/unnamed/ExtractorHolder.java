/*
 * Wraps one reader object as an ExtractorResult and exposes it unchanged through the final reader
 * field.
 */
package unnamed;

/** A PES stream's reader: the elementary stream reader its payload goes to. */
public final class ExtractorHolder implements ExtractorResult {
    public final Object reader;

    public ExtractorHolder(Object reader) {
        this.reader = reader;
    }
}
