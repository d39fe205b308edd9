/*
 * Exposes the delegate's integer value as this Delegate's value.
 */
package unnamed;

public abstract class ValueDelegateBase extends Delegate {
    public abstract ValueHolder getDelegate();

    @Override
    public final Integer getValue() {
        return this.getDelegate().getIntegerValue();
    }
}
