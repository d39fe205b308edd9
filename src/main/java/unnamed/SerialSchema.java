/*
 * Lets each message type write its own fields out through a TaskDispatcher.
 */
package unnamed;

import java.io.IOException;

/** Writes the fields of one message type. */
public interface SerialSchema {
    void writeTo(SerialMessage message, TaskDispatcher writer) throws IOException;
}
