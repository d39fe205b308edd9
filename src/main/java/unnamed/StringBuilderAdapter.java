/*
 * Converts StringBuilder values to and from JSON strings. write passes the builder's text, or null
 * for a null builder, to writeString. read calls skipNull and returns null when the peeked token
 * is 9.
 */
package unnamed;

import java.io.IOException;

public class StringBuilderAdapter extends JsonAdapter {

    @Override
    public final Object read(JsonInput in) {
        if (in.peekToken() == 9) {
            in.skipNull();
            return null;
        }
        return new StringBuilder(in.readString());
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        StringBuilder sb = (StringBuilder) value;
        String text = sb == null ? null : sb.toString();
        out.writeString(text);
    }
}
