// Stand-in for the Cast SDK's queued load request of a RemoteMediaClient (kind 1: load); there is no receiver to send it to.
package unnamed;

public final class CastLoadTask implements Runnable {
    public final CastRemoteClient client;
    public final CastMediaRequest request;
    public final byte kind;

    public CastLoadTask(CastRemoteClient client, CastMediaRequest request, byte kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
