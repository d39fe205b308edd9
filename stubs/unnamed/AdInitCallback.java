// Stand-in for the ad SDK's initialization-complete callback (kind 1: tells the manager).
package unnamed;

public final class AdInitCallback {
    public final MobileAdsManager manager;
    public final byte kind;

    public AdInitCallback(MobileAdsManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onInitializationComplete() {
        manager.onInitComplete();
    }
}
