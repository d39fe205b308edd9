/*
 * Each add method writes one named field and returns an output, so calls can be chained; any write
 * may throw IOException.
 */
package unnamed;

import java.io.IOException;

/** Output of an object's named fields. */
public interface FieldOutput {
    FieldOutput addField(FieldDescriptor field, Object value) throws IOException;

    FieldOutput addInt(FieldDescriptor field, int value) throws IOException;

    FieldOutput addLong(FieldDescriptor field, long value) throws IOException;
}
