// Stand-in for the Play services session client.
package unnamed;

public abstract class SessionClient extends RemoteClient {
    protected SessionClient(android.content.Context context) {
        super(context);
    }
}
