// Stand-in for the ad SDK's background ad-load job; it loads nothing.
package unnamed;

public final class AdLoadTask implements Runnable {
    public final Object loadContext;
    public final AdRequestInfo request;
    public final CallbackHolder callbacks;
    public final byte kind;

    public AdLoadTask(ResourcePair resources, AdRequestInfo request, CallbackHolder callbacks, byte kind) {
        this.loadContext = resources;
        this.request = request;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
