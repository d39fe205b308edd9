/*
 * Callback with one no-argument hook that runs on completion.
 */
package unnamed;

public interface CompletionListener {
    void onComplete();
}
