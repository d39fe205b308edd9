/*
 * Both defaults do nothing, so implementers override only the action they need.
 */
package unnamed;

/** What a confirmation dialog does once confirmed: delete a download, or play the chosen result. */
public interface ConfirmCallback {
    default void deleteDownload() {
    }

    default void showResults(int index) {
    }
}
