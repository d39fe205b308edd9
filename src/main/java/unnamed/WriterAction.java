/*
 * Writes a list as JSON to the given writer; I/O failures propagate to the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;

/** Writes a list out as JSON. */
public interface WriterAction {
    void writeListTo(OutputStreamWriter writer) throws IOException;
}
