package unnamed;

/** Receives the format read from a sample stream. */
public final class MediaHandler {
}
