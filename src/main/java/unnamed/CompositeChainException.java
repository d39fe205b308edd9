/*
 * One RuntimeException type serves several uses, with kind choosing the message: kind 1 always
 * reports a fixed chain-of-causes header, and any other kind reports the message given at
 * construction.
 */
package unnamed;

public class CompositeChainException extends RuntimeException {
    public final byte kind;

    /**
     * Fixes kind 15 and builds the message from size using StringUtil.format.
     */
    public CompositeChainException(int size) {
        super(StringUtil.format(size, "", new StringBuilder(String.valueOf(size).length() + 3)));
        this.kind = (byte) 15;
    }

    @Override
    public final String getMessage() {
        switch (this.kind) {
            case 1:
                return "Chain of Causes for CompositeException In Order Received =>";
            default:
                return super.getMessage();
        }
    }

    public CompositeChainException(byte kind) {
        this.kind = kind;
    }

    public CompositeChainException(String msg, byte kind) {
        super(msg);
        this.kind = kind;
    }

    public CompositeChainException(String msg, Throwable cause, byte kind) {
        super(msg, cause);
        this.kind = kind;
    }

    public CompositeChainException(Throwable cause, byte kind) {
        super(cause);
        this.kind = kind;
    }
}
