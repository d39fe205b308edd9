// Stand-in for the ad SDK's release watcher: on the main thread, once released, it tells the owner's listener.
package unnamed;

public final class ReleaseWatcher implements Runnable {
    public final LockReleaser owner;

    public ReleaseWatcher(LockReleaser owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onReleased();
        }
    }
}
