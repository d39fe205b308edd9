/*
 * Wraps another CallCallback and hands each pickSubchannel call to it unchanged, returning the
 * delegate's PickResult as is; it keeps no state of its own.
 */
package unnamed;

/** The picker the outlier detection balancer hands on: picks go to the child's picker. */
public final class PickResultWrapper extends CallCallback {
    public final CallCallback delegate;

    public PickResultWrapper(CallCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public PickResult pickSubchannel(PickArgs args) {
        return delegate.pickSubchannel(args);
    }
}
