// Stand-in for gRPC's transport in-use notification: records whether the transport carries calls.
package unnamed;

public final class TransportTask implements Runnable {
    public final TransportSet set;
    public final TransportKey key;
    public final boolean inUse;

    public TransportTask(TransportSet set, TransportKey key, boolean inUse) {
        this.set = set;
        this.key = key;
        this.inUse = inUse;
    }

    @Override
    public void run() {
        if (inUse) set.inUse.add(key);
        else set.inUse.remove(key);
    }
}
