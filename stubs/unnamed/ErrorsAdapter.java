// Stand-in for the ad SDK's injected error reporter.
package unnamed;

public interface ErrorsAdapter {
}
