/*
 * Checked exception that wraps the writer's IOException as its cause, tagged with a kind byte.
 */
package unnamed;

import java.io.IOException;

/** A JSON write failed on its writer. */
public final class JsonWriteException extends Exception {
    public final byte kind;

    public JsonWriteException(IOException cause, byte kind) {
        super(cause);
        this.kind = kind;
    }
}
