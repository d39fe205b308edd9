package unnamed;

/** One segment of a segmented queue; ConfigSource.CLOSED stands where the queue is closed. */
public class SegmentNode {
}
