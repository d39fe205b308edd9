/*
 * Writes a message's fields through a writer object and may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes the fields of a message through a field writer. */
public interface FieldSchema {
    void writeTo(Delivery message, Object writer) throws IOException;
}
