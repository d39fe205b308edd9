// Stand-in for the ad SDK's delayed step after a JavaScript engine loaded (kind 1: hand the engine to its listener).
package unnamed;

import java.util.ArrayList;

public final class EngineReloadRunnable implements Runnable {
    public final JsEngine engine;
    public final EngineConfig config;
    public final EngineListener listener;
    public final ArrayList latencies;
    public final long startTime;
    public final byte kind;

    public EngineReloadRunnable(JsEngine engine, EngineConfig config, EngineListener listener, ArrayList latencies, long startTime, byte kind) {
        this.engine = engine;
        this.config = config;
        this.listener = listener;
        this.latencies = latencies;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onEngineReady(engine);
    }
}
