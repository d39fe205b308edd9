package unnamed;

public final class DelegatingSource
extends DelegateWrapper {
    public DelegatingSource(Delegate delegate) {
        super(delegate);
    }
}
