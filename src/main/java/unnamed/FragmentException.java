/*
 * Abstract, so each kind of misuse is its own subclass; the fragment travels with the message to
 * whoever catches it.
 */
package unnamed;

/** A misuse of a fragment, reported with the fragment concerned. */
public abstract class FragmentException extends RuntimeException {
    public final AppFragment fragment;

    public FragmentException(AppFragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
