// Stand-in for the in-app messaging SDK's gRPC serving stub: its channel and call options.
package unnamed;

public final class ServingStub {
    public final CallChannel channel;
    public final RpcCallOptions callOptions;

    public ServingStub(CallChannel channel, RpcCallOptions callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
