// Stand-in for a gRPC method descriptor (outside code): full name and the marshallers of both sides.
package unnamed;

public final class RpcMethod {
    public final String fullName;
    public final ProtoMarshaller requestMarshaller;
    public final ProtoMarshaller responseMarshaller;

    public RpcMethod(String fullName, ProtoMarshaller requestMarshaller, ProtoMarshaller responseMarshaller) {
        this.fullName = fullName;
        this.requestMarshaller = requestMarshaller;
        this.responseMarshaller = responseMarshaller;
    }
}
