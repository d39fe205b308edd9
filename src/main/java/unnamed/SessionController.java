/*
 * Immutable identity of one connected controller: its package name and uid.
 */
package unnamed;

/** A media controller connected to the session. */
public final class SessionController {
    public final String packageName;
    public final int uid;

    public SessionController(String packageName, int uid) {
        this.packageName = packageName;
        this.uid = uid;
    }
}
