// Stand-in for the ad SDK's error of a cache request, sent back as a parcel.
package unnamed;

public final class AdErrorDetails {
    public final int code;
    public final String message;

    public AdErrorDetails(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorParcel toParcel() {
        return new ErrorParcel(message, code);
    }
}
