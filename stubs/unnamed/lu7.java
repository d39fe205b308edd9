// Stand-in for the Google Mobile Ads SDK's (shaded Guava) fluent future.
package unnamed;

public final class lu7 {
    public static dc2 r(dc2 future) {
        return future;
    }
}
