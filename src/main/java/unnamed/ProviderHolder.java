/*
 * Shared provider whose get() returns the FlagValues held in its ValueHolder, which the
 * constructor creates.
 */
package unnamed;

public final class ProviderHolder implements Provider3 {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final ValueHolder holder;

    public ProviderHolder() {
        FlagValues instance = new FlagValues();
        this.holder = new ValueHolder(instance);
    }

    @Override
    public final Object get() {
        return (FlagValues)this.holder.value;
    }
}
