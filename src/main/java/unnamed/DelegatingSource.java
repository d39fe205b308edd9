/*
 * Only passes the given message to its parent's constructor.
 */
package unnamed;

public final class DelegatingSource
extends DelegateWrapper {
    public DelegatingSource(MessageLite delegate) {
        super(delegate);
    }
}
