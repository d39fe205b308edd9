// Stand-in for the RPC library's call status (gRPC's Status): a code and a description.
package unnamed;

public final class CallStatus {
    public static final CallStatus ERROR = new CallStatus("UNAVAILABLE", null);
    public final String code;
    public final String description;

    public CallStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description);
    }
}
