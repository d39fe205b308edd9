package unnamed;

/** Wraps a Delegate. */
public class DelegateWrapper {

    public final Delegate delegate;

    public DelegateWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
