/*
 * Defines a ChainedException that carries a message and, optionally, a cause.
 */
package unnamed;

public final class WrappedException3 extends ChainedException {

    public WrappedException3(String str) {
        super(str);
    }

    public WrappedException3(String str, Throwable cause) {
        super(str, cause);
    }
}
