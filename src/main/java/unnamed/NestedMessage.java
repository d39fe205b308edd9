package unnamed;

/** The message type of ConfigMessage2's repeated items. */
public final class NestedMessage extends GeneratedMessage {
}
