// Stand-in for the ad SDK's listener told when a JavaScript engine is ready.
package unnamed;

public interface EngineListener {
    void onEngineReady(JsEngine engine);
}
