// Stand-in for the Google Mobile Ads SDK's cache failure, with its error code.
package unnamed;

public final class CacheError extends Exception {
    public final int code;

    public CacheError(int code) {
        super("Cache error " + code);
        this.code = code;
    }
}
