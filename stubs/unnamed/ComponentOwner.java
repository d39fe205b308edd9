// Stand-in for an ad SDK component's owner.
package unnamed;

public final class ComponentOwner {
}
