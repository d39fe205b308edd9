// Stand-in for the Play services API client's set of registered connection callbacks.
package unnamed;

public final class CallbackSet {
}
