/*
 * Lets a message report its size against a schema and write itself out.
 */
package unnamed;

import java.io.IOException;

/** A message that can be written to a protobuf output. */
public interface Delivery {
    int getSerializedSize(FieldSchema schema);

    void writeTo(ProtoOutput output) throws IOException;
}
