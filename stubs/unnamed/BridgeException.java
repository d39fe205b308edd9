// Stand-in for an ad SDK's adapter bridge failure, carrying its cause.
package unnamed;

public final class BridgeException extends Exception {
    public BridgeException(Throwable cause) {
        super(cause);
    }
}
