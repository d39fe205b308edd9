// Stand-in for the work a connected Play services client runs: a sign-in session start or an ad service call.
package unnamed;

public final class ConnectedTask implements Runnable {
    public final byte kind;
    public final Object owner;
    public final AdServiceClient client;
    public final AdCacheRequest request;
    public final AdFuture result;

    public ConnectedTask(Object owner) {
        this(owner, null, null, null, (byte) 0, false);
    }

    public ConnectedTask(Object owner, AdServiceClient client, AdCacheRequest request, AdFuture result, byte kind, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.client = client;
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        if (kind != 11) {
            return;
        }
        try {
            result.set(client.request(request));
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
