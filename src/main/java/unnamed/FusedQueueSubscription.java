package unnamed;

/** A subscription that can also hand its items over as a queue. */
public interface FusedQueueSubscription extends UpstreamSubscription, SimpleQueue {
    /** Takes the modes asked for and returns the one granted: 0 none, 1 sync, 2 async. */
    int requestFusion(int mode);
}
