// Stand-in for gRPC's subchannel termination: the last transport is gone.
package unnamed;

public final class TerminationTask implements Runnable {
    public final ApiClient transport;
    public final byte kind;

    public TerminationTask(ApiClient transport, byte kind) {
        this.transport = transport;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((TransportSet) transport.secondary).terminated = true;
    }
}
