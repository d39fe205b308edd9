// Stand-in for gRPC's transport attributes.
package unnamed;

public final class StreamAttributes {
}
