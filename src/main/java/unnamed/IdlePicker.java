package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** While idle, the first pick asks the balancer to connect; every pick waits. */
public final class IdlePicker extends CallCallback {
    public final LoadBalancerImpl balancer;
    private final AtomicBoolean requested = new AtomicBoolean();

    public IdlePicker(LoadBalancerImpl owner, LoadBalancerImpl balancer) {
        this.balancer = balancer;
    }

    @Override
    public PickResult pickSubchannel(PickArgs args) {
        if (requested.compareAndSet(false, true)) {
            balancer.requestConnection();
        }
        return PickResult.EMPTY;
    }
}
