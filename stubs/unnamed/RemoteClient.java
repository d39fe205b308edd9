// Stand-in for a Play services client bound to a remote service.
package unnamed;

public abstract class RemoteClient {
    public final android.content.Context context;

    protected RemoteClient(android.content.Context context) {
        this.context = context;
    }

    /** The remote service's proxy; a RemoteStub subclass. */
    public abstract Object getService();
}
