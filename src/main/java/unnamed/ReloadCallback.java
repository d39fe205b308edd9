/*
 * A single callback; id is the date key passed from ReloadClickListener.
 */
package unnamed;

/** What the reload dialog's yes button asks for, with the date key of the data to reload. */
public interface ReloadCallback {
    void onReload(String id);
}
