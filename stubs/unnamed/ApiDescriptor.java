// Stand-in for a Play services API (Api<O>) named in a connection failure.
package unnamed;

public final class ApiDescriptor {
}
