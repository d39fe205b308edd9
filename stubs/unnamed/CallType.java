// Stand-in for the gRPC stub's call type option (outside code).
package unnamed;

public enum CallType {
    BLOCKING, ASYNC, FUTURE
}
