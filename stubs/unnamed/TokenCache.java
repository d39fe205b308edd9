// Stand-in for the Google Mobile Ads SDK's cache of the last query token.
package unnamed;

public final class TokenCache {
    public String token = "";
    public long time;

    /** The cached token when it was stored at or after since, else an empty token. */
    public final String tokenSince(long since) {
        return time >= since ? token : "";
    }
}
