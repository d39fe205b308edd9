// Stand-in for the ad SDK's init runnable (kind 0 on the serial executor, 1 on the background one).
package unnamed;

public final class AdInitTask implements Runnable {
    public final MobileAdsManager manager;
    public final byte kind;

    public AdInitTask(MobileAdsManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInit();
    }
}
