// Stand-in for the ad SDK's holder of a mediation interstitial adapter.
package unnamed;

public final class InterstitialAdapter {
    public final MediationAdapter adapter;
    public boolean immersive;

    public InterstitialAdapter(MediationAdapter adapter) {
        this.adapter = adapter;
    }

    public void setImmersiveMode(boolean immersive) {
        this.immersive = immersive;
    }
}
