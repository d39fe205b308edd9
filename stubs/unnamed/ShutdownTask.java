// Stand-in for gRPC's transport shutdown handling: the subchannel keeps the shutdown status.
package unnamed;

public final class ShutdownTask implements Runnable {
    public final byte kind;
    public final ApiClient transport;
    public final FrameHeader status;
    public final boolean unused;

    public ShutdownTask(byte kind, ApiClient transport, FrameHeader status, boolean unused) {
        this.kind = kind;
        this.transport = transport;
        this.status = status;
        this.unused = unused;
    }

    @Override
    public void run() {
        ((TransportSet) transport.secondary).shutdownStatus = status;
    }
}
