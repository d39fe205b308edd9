// Stand-in for the consent SDK's request error: a code and a message.
package unnamed;

public final class RequestError extends Exception {
    public final int code;

    public RequestError(int code, String message) {
        super(message);
        this.code = code;
    }
}
