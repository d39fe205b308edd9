// Stand-in for gRPC's task that closes a call on its executor; the listener callbacks are not modelled.
package unnamed;

public final class CloseTask implements Runnable {
    public final VariantHolder listener;
    public final StatusError status;
    public final Output trailers;

    public CloseTask(VariantHolder listener, StatusError status, Output trailers) {
        this.listener = listener;
        this.status = status;
        this.trailers = trailers;
    }

    @Override
    public void run() {
    }
}
