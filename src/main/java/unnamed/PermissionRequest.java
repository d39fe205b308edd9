/*
 * Pairs a requester id with a request code; the only constructor stores the same id in both
 * fragmentWho and who, so the two fields always match.
 */
package unnamed;

/** Which fragment asked for a result, and with which request code. */
public final class PermissionRequest {
    public final String fragmentWho;
    public final String who;
    public final int requestCode;

    public PermissionRequest(String who, int requestCode) {
        this.fragmentWho = who;
        this.who = who;
        this.requestCode = requestCode;
    }
}
