// Stand-in for the ad SDK's delegate providers: get() (the injection provider's) builds a new delegate.
package unnamed;

public interface DelegateSource extends javax.inject.Provider {
    AdDelegateInfo getDelegate();

    AdDelegate createDelegate();

    @Override
    default Object get() {
        return createDelegate();
    }
}
