// Stand-in for the ad SDK's JavaScript engine load state: status 1 means the new engine failed and may be destroyed.
package unnamed;

public final class EngineState {
    public final Object lock = new Object();
    public int status;
    public Object pending;
}
