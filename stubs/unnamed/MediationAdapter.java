// Stand-in for a mediation interstitial adapter: its two show calls.
package unnamed;

public interface MediationAdapter {
    void showInterstitial();

    void showWithContext(WrappedObject context);
}
