// Stand-in for protobuf-lite's extension registry used by gRPC marshallers (outside code).
package unnamed;

public final class MarshallerRegistry {
}
