// Stand-in for the ad SDK's JavaScript engine.
package unnamed;

public interface JsEngine {
    void destroy();
}
