/*
 * A single-method callback that receives the number of the page wanted.
 */
package unnamed;

/** Asked for the next page of a paged list. */
public interface PageListener {
    void onPageRequested(int page);
}
