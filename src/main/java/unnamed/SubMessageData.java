package unnamed;

/** The nested message of a ProtoDataMessage. */
public final class SubMessageData {
}
