// Stand-in for the ad SDK's watcher of a failed engine release: the owner's listener is told all the same.
package unnamed;

public final class ReleaseWatcher implements Runnable {
    public final LockReleaser owner;

    public ReleaseWatcher(LockReleaser owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onReleased();
    }
}
