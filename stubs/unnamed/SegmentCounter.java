// Stand-in for an HTTP/2 writer's count of frames written in one pass (outside code).
package unnamed;

public final class SegmentCounter {
    public int total;
}
