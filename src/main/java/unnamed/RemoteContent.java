package unnamed;

/** The remote content message that ContentWrapper builds. */
public final class RemoteContent implements MessageLite {
}
