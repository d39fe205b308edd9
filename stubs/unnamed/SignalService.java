// Stand-in for the ad SDK's service that collects signals for a caller's uid.
package unnamed;

public interface SignalService {
    FutureResult fetchSignals(CacheHit request, int callingUid);
}
