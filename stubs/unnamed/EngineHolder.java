// Stand-in for the ad SDK's holder of its JavaScript engine.
package unnamed;

public final class EngineHolder {
}
