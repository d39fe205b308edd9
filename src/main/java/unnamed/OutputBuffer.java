package unnamed;

/** A decoder output buffer handed back to its owner once consumed. */
public interface OutputBuffer {
}
