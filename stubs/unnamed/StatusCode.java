// Stand-in for gRPC's status codes.
package unnamed;

public enum StatusCode {
    OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED
}
