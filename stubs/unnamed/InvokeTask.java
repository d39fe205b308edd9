// Stand-in for the ad SDK's task that tells a rewarded ad's listener of an event; kind 24 (loaded) tells nothing.
package unnamed;

public final class InvokeTask implements Runnable {
    public final RewardListener listener;
    public final byte kind;

    public InvokeTask(RewardListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
