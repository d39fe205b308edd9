package unnamed;

/** A protobuf message: what the schemas read and write. */
public interface MessageLite {
}
