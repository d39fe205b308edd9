// Stand-in for an ad SDK delivery target.
package unnamed;

public final class Target {
}
