package unnamed;

import java.io.IOException;

/**
 * A [ValueWriter] for a single primitive kind, selected by the kind tag.
 */
public final class PrimitiveWriter implements ValueWriter {
    public final byte kind; // 0 = String, else Boolean

    public PrimitiveWriter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void write(final Object value, final Object output) throws IOException {
        if (kind == 0) {
            ((ValueOutput)output).writeString((String)value);
        } else {
            ((ValueOutput)output).writeBoolean((Boolean)value);
        }
    }
}
