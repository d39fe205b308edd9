// Stand-in for the ad SDK's bundle of what the preference key observer needs.
package unnamed;

public final class KeyObserverDependencies implements InstanceProvider {
    public final InstanceProvider timeSource;
    public final InstanceProvider consentStore;

    public KeyObserverDependencies(InstanceProvider timeSource, InstanceProvider consentStore, byte kind) {
        this.timeSource = timeSource;
        this.consentStore = consentStore;
    }

    @Override
    public Object get() {
        return this;
    }
}
