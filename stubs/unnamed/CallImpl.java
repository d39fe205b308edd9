// Stand-in for gRPC's client call: its options, context, stream, the executor its listener runs on and its
// observer.
package unnamed;

import java.util.concurrent.Executor;

public final class CallImpl {
    public interface CallStream {
        void appendTimeoutInsight(InsightBuilder insight);
    }

    public RpcCallOptions callOptions;
    public Object context;
    public CallStream stream;
    public Executor callExecutor;
    public Object observer;
}
