package unnamed;

/** A screen that shows a progress indicator while a request runs. */
public interface ProgressListener {
    default void showProgress() {
    }

    default void hideProgress() {
    }
}
