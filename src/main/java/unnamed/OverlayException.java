/*
 * A checked exception that carries only a message; no cause is kept.
 */
package unnamed;

/** The WebView to overlay has no parent to take it from. */
public final class OverlayException extends Exception {
    public OverlayException(String message) {
        super(message);
    }
}
