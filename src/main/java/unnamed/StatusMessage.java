/*
 * A checked exception, so callers must catch or declare it; the message may be absent.
 */
package unnamed;

/** A failure reported with a message, or with none. */
public final class StatusMessage extends Exception {
    public StatusMessage() {
    }

    public StatusMessage(String message) {
        super(message);
    }
}
