// Stand-in for the ad SDK's making of load errors.
package unnamed;

public final class AdErrors {
    private AdErrors() {
    }

    public static AdError build(int code, String message, Object responseInfo) {
        return new AdError(code, message, responseInfo);
    }

    /** Any failure is an internal error (code 0) carrying its message. */
    public static AdError fromThrowable(Throwable error, Object responseInfo) {
        return new AdError(0, String.valueOf(error.getMessage()), responseInfo);
    }
}
