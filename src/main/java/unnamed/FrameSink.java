package unnamed;

/** Receives frames. */
public interface FrameSink {
}
