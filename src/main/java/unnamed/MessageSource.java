package unnamed;

/** The message a WrappedSource builds. */
public final class MessageSource {
}
