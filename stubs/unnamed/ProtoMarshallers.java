// Stand-in for gRPC's protobuf-lite marshaller utilities (outside code).
package unnamed;

public final class ProtoMarshallers {
    public static final MarshallerRegistry registry = new MarshallerRegistry();
}
