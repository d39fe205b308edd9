/*
 * A base type holding only the mutable timeUs, for subclasses that add the sample data.
 */
package unnamed;

/** A buffer that one media sample is read into, with the sample's presentation time. */
public class SampleBuffer {
    public long timeUs;
}
