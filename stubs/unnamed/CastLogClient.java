// Stand-in for the Cast SDK's analytics log client; nothing is sent.
package unnamed;

public final class CastLogClient {
    public void log(CastSessionProto session, int eventCode) {
    }
}
