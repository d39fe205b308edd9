// Stand-in for the ad SDK's state of one ad slot: size, ad unit and extras.
package unnamed;

public final class Timer2 {
    public final AdSizeInfo adSize;
    public final String adUnitId;
    public final IntParcelable extras;
    public WebResource resource;

    public Timer2(AdSizeInfo adSize, String adUnitId, IntParcelable extras) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.extras = extras;
    }
}
