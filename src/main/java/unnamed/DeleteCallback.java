/*
 * A single callback, run when the user confirms a deletion.
 */
package unnamed;

/** What the delete dialog's confirm button asks for. */
public interface DeleteCallback {
    void onDelete();
}
