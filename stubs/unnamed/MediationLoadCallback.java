// Stand-in for the ads SDK's mediation load callback.
package unnamed;

public interface MediationLoadCallback {
    void onAdFailedToLoad(AdFailure error);
}
