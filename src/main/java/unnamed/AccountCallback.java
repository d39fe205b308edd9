/*
 * Single-method callback the account dialog invokes when logout is pressed.
 */
package unnamed;

/** What the account dialog's logout button asks for. */
public interface AccountCallback {
    void logout();
}
