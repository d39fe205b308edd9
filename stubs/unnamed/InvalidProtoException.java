// Stand-in for protobuf's invalid message exception.
package unnamed;

public final class InvalidProtoException extends Exception {
    public InvalidProtoException(String message) {
        super(message);
    }
}
