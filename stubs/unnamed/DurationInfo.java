// Stand-in for the ad SDK's pending outcome of a native video web view load.
package unnamed;

public final class DurationInfo extends ResultFuture {
    public void complete() {
        set(null);
    }

    public void fail(ErrorInfo error) {
        setException(new IllegalStateException(String.valueOf(error)));
    }
}
