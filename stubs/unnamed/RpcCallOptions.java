// Stand-in for the gRPC client's per-call options (outside code): deadline, executor and custom options.
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class RpcCallOptions {
    public final CallDeadline deadline;
    public final Executor executor;
    public final HashMap options;

    public RpcCallOptions(RpcCallOptionsBuilder builder) {
        this.deadline = builder.deadline;
        this.executor = builder.executor;
        this.options = new HashMap(builder.options);
    }

    public static RpcCallOptionsBuilder toBuilder(RpcCallOptions options) {
        RpcCallOptionsBuilder builder = new RpcCallOptionsBuilder();
        builder.deadline = options.deadline;
        builder.executor = options.executor;
        builder.options.putAll(options.options);
        return builder;
    }

    public RpcCallOptions withOption(Object key, Object value) {
        RpcCallOptionsBuilder builder = toBuilder(this);
        builder.options.put(key, value);
        return new RpcCallOptions(builder);
    }
}
