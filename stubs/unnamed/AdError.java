// Stand-in for the ad SDK's load error: a code and a message (0 internal error, 3 no fill).
package unnamed;

public final class AdError {
    public final int code;
    public final String message;
    public final Object responseInfo;

    public AdError(int code, String message, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.responseInfo = responseInfo;
    }
}
