/*
 * A mutable holder whose three public fields a decoder reads for each sample.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A metadata sample handed to a decoder: its data, time and the subsample offset. */
public final class SampleInfo {
    public ByteBuffer data;
    public long timeUs;
    public long anchor;
}
