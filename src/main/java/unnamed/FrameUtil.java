/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Hands frames to sinks. */
public final class FrameUtil {
    private FrameUtil() {
    }

    /** FrameSink declares no receiving method, so no sink takes the frame and it is dropped. */
    public static void deliver(FrameSink sink, Frame frame) {
    }
}
