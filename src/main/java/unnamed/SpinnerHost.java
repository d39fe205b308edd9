/*
 * A single call, hideSpinner, made on whatever shows the loading spinner.
 */
package unnamed;

public interface SpinnerHost {
    void hideSpinner();
}
