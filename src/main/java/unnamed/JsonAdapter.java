/*
 * Subclasses supply both directions, and either may throw IOException from the underlying reader
 * or writer.
 */
package unnamed;

import java.io.IOException;

/** Converts one type to and from JSON. */
public abstract class JsonAdapter {
    public abstract Object read(JsonInput in) throws IOException;

    public abstract void write(JsonOutput out, Object value) throws IOException;
}
