// Stand-in for the media router's task that syncs the system route providers.
package unnamed;

public final class ProviderSyncTask implements Runnable {
    public final MediaRouting router;

    public ProviderSyncTask(MediaRouting router) {
        this.router = router;
    }

    @Override
    public void run() {
        router.updateDiscovery();
    }
}
