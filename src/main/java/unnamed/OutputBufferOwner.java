/*
 * A consumer passes each finished buffer back through release.
 */
package unnamed;

/** The decoder that takes its output buffers back. */
public interface OutputBufferOwner {
    void release(DecodedOutputBuffer output);
}
