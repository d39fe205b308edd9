// Stand-in for a gRPC channel (outside code). No server is reachable through it: every call it makes
// fails at once.
package unnamed;

public interface CallChannel {
    RemoteCall newCall(RpcMethod method, RpcCallOptions options);
}
