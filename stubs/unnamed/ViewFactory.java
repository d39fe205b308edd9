// Stand-in for the ad SDK factory of native ad views.
package unnamed;

public interface ViewFactory {
}
