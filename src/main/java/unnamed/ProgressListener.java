/*
 * Every method defaults to doing nothing except resetView, which calls hideProgress; implementers
 * override only what they show.
 */
package unnamed;

/** A screen that shows a progress indicator while a request runs. */
public interface ProgressListener {
    default void showProgress() {
    }

    default void hideProgress() {
    }

    /** The request ended: the screen shows its content again and hides the indicator. */
    default void resetView() {
        hideProgress();
    }
}
