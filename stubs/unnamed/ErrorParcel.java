// Stand-in for the ad SDK's cache-service error sent back to its client.
package unnamed;

public final class ErrorParcel {
    public final String message;
    public final int code;

    public ErrorParcel(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
