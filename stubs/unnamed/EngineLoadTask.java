// Stand-in for the ad SDK's load of a new JavaScript engine and the latencies it records.
package unnamed;

import java.util.ArrayList;

public final class EngineLoadTask {
    public final JsEngine engine;
    public final EngineConfig config;
    public final EngineListener listener;
    public final ArrayList latencies = new ArrayList();
    public final long startTime = System.currentTimeMillis();

    public EngineLoadTask(JsEngine engine, EngineConfig config, EngineListener listener) {
        this.engine = engine;
        this.config = config;
        this.listener = listener;
    }
}
