package unnamed;

/** One unit handed to a FrameSink. */
public final class Frame {
}
