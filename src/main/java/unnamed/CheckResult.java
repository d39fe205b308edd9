/*
 * Carries the outcome of checking a line: which status to show, its message, and whether the user
 * must renew.
 */
package unnamed;

/** A line check's verdict: a status key ("" shows nothing), the text to show, and whether renewal is needed. */
public final class CheckResult {
    public final String status;
    public final String message;
    public final boolean renewRequired;

    public CheckResult(String status, String message, boolean renewRequired) {
        this.status = status;
        this.message = message;
        this.renewRequired = renewRequired;
    }
}
