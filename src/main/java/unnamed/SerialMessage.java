package unnamed;

/** A message written in the protobuf wire format. */
public interface SerialMessage {
}
