// Stand-in for gRPC's protobuf-lite marshaller of one message type (outside code).
package unnamed;

public final class ProtoMarshaller {
    public final GeneratedMessageBase defaultInstance;

    public ProtoMarshaller(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
