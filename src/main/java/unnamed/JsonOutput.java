/*
 * Token writer for names and string values; both calls may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Writes JSON one token at a time. */
public interface JsonOutput {
    void writeName(String name) throws IOException;

    /** Writes the string, or a JSON null for null. */
    void writeString(String value) throws IOException;
}
