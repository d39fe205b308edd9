// Stand-in for the ad SDK's load context: where its load callbacks are dispatched.
package unnamed;

public final class AdLoadContext {
    public TaskDispatcher dispatcher;
}
