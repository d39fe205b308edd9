/*
 * Both value and output are untyped; writing may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes a value to an encoder output. */
public interface ObjectSerializer {
    void write(Object value, Object output) throws IOException;
}
