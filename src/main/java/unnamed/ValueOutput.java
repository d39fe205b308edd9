/*
 * A chainable sink for single string or boolean values; writeString and writeBoolean only forward
 * to addString and addBoolean, so implementers need only those two.
 */
package unnamed;

import java.io.IOException;

/** Output of a single value. */
public interface ValueOutput {
    ValueOutput addString(String value) throws IOException;

    ValueOutput addBoolean(boolean value) throws IOException;

    default ValueOutput writeString(String value) throws IOException {
        return addString(value);
    }

    default ValueOutput writeBoolean(boolean value) throws IOException {
        return addBoolean(value);
    }
}
