/*
 * One callback that receives each caption payload with its presentation time in microseconds.
 */
package unnamed;

/** Takes caption payloads read from a video sample, with their presentation time. */
public interface SampleConsumer {
    void fillBuffer(long ptsUs, ByteReader payload);
}
