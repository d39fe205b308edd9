/*
 * A screen that can take down its loading indicator when asked.
 */
package unnamed;

public interface LoadingHost {
    void hideLoading();
}
