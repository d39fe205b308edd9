// Stand-in for the ad SDK's remote call status.
package unnamed;

public final class RemoteStatus {
    public final int code;
    public final String message;

    public RemoteStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String describe() {
        return code + ": " + message;
    }
}
