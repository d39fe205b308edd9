// Stand-in for gRPC's name resolution result.
package unnamed;

public final class UpdateEvent {
}
