// Stand-in for the ads SDK's query info request (ad format and ad request).
package unnamed;

public final class QueryInfoRequest {
    public final Object adUnit;
    public final String format;
    public final Object adSize;
    public final AdRequestParcel request;
    public final int kind;
    public final Object extras;

    public QueryInfoRequest(Object adUnit, String format, Object adSize, AdRequestParcel request, int kind, Object extras) {
        this.adUnit = adUnit;
        this.format = format;
        this.adSize = adSize;
        this.request = request;
        this.kind = kind;
        this.extras = extras;
    }
}
