/*
 * An immutable bundle of an executor, two RequestConfigs, a MatcherHolder, a kind byte and a flag,
 * all set once in the constructor; it holds data only and runs nothing itself.
 */
package unnamed;

import java.util.concurrent.Executor;

/** A client that runs on executor with its two request configs and its matcher. */
public final class ExecutorClient {

    public final Executor executor;
    public final RequestConfig first;
    public final MatcherHolder matcher;
    public final RequestConfig second;
    public final byte kind;
    public final boolean flag;

    public ExecutorClient(Executor executor, RequestConfig first, MatcherHolder matcher, RequestConfig second, byte kind, boolean flag) {
        this.executor = executor;
        this.first = first;
        this.matcher = matcher;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }
}
