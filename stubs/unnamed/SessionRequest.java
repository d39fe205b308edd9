// Stand-in for a Play services session request.
package unnamed;

public final class SessionRequest {
    public final SessionPayload payload;

    public SessionRequest(SessionPayload payload) {
        this.payload = payload;
    }
}
