// Stand-in for the Cast SDK's cast session and its remote media client.
package unnamed;

public class CastPlayer extends CastSession {
    public CastRemoteClient remoteClient;
}
