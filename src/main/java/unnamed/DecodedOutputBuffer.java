package unnamed;

/** A buffer of decoded output, returned to its decoder once consumed. */
public interface DecodedOutputBuffer {
}
