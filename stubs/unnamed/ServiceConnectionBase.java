// Stand-in for a Play services client connection to a remote service.
package unnamed;

public abstract class ServiceConnectionBase {

    /** The connected service's proxy. */
    public abstract Object n();
}
