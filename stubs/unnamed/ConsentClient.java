// Stand-in for the Play services consent client.
package unnamed;

public abstract class ConsentClient extends RemoteClient {
    protected ConsentClient(android.content.Context context) {
        super(context);
    }
}
