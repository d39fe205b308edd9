// Stand-in for the ad SDK's default time source.
package unnamed;

public final class DefaultTimeSource {
    public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();

    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
