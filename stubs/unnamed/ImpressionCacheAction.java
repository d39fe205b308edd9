// Stand-in for the in-app messaging SDK's cache update after an impression write (kinds 0 add, 1 clear).
package unnamed;

public final class ImpressionCacheAction implements Runnable {
    public final ImpressionStore store;
    public final ImpressionList list;
    public final byte kind;

    public ImpressionCacheAction(ImpressionStore store, ImpressionList list, byte kind) {
        this.store = store;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.cached = list;
    }
}
