// Stand-in for the ad SDK's description of one ad request.
package unnamed;

public final class AdRequestInfo {
    public final AdSizeInfo adSize;
    public final String adUnitId;
    public final int version;
    public final long requestId;
    public final IntParcelable extras;
    public AdRequestParcel request;
    /** The key the request is cached under. */
    public String requestKey;
    public boolean restrictSignals;

    public AdRequestInfo(AdSizeInfo adSize, String adUnitId, int version, long requestId, IntParcelable extras) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.version = version;
        this.requestId = requestId;
        this.extras = extras;
    }
}
