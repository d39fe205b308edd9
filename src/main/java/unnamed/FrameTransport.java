package unnamed;

/** The HTTP/2 frame transport; its name is the frame logger's name. */
public final class FrameTransport {
}
