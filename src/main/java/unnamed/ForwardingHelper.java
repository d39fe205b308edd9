/*
 * A ChannelLookup that holds no state of its own and sends every call to whichever ChannelLookup
 * getCurrentPicker returns at that moment. Subclasses decide which helper is current. Because the
 * lookup is repeated on each call, changing the answer reroutes all later calls with nothing else
 * to update.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** A load-balancer helper that forwards every call to the helper getCurrentPicker returns. */
public abstract class ForwardingHelper extends ChannelLookup {
    /**
     * Must not return null or this: null makes every forwarded call fail, and this would make each
     * call invoke itself without end.
     */
    public abstract ChannelLookup getCurrentPicker();

    @Override
    public void onStateChange(CallRequest state, CallCallback picker) {
        getCurrentPicker().onStateChange(state, picker);
    }

    @Override
    public ClientStream createStream(MediaFeatureController args) {
        return getCurrentPicker().createStream(args);
    }

    @Override
    public void onStreamStatus(StatusError statusError, Output output) {
        getCurrentPicker().onStreamStatus(statusError, output);
    }

    @Override
    public void refreshNameResolution() {
        getCurrentPicker().refreshNameResolution();
    }

    @Override
    public void updateBalancingState(ConnectionState state, ChannelPicker picker) {
        getCurrentPicker().updateBalancingState(state, picker);
    }

    @Override
    public void onError(Throwable throwable) {
        getCurrentPicker().onError(throwable);
    }

    @Override
    public Delegate createSubchannel(SubchannelArgs args) {
        return getCurrentPicker().createSubchannel(args);
    }

    @Override
    public ChannelLog getChannelLogger() {
        return getCurrentPicker().getChannelLogger();
    }

    @Override
    public ScheduledExecutorService getScheduledExecutorService() {
        return getCurrentPicker().getScheduledExecutorService();
    }

    @Override
    public SyncContext getSyncContext() {
        return getCurrentPicker().getSyncContext();
    }

    @Override
    public void onDelivery(Delivery delivery) {
        getCurrentPicker().onDelivery(delivery);
    }

    @Override
    public void onUpdate(UpdateEvent event) {
        getCurrentPicker().onUpdate(event);
    }
}
