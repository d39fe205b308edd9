/*
 * Holds transport settings plus two executors taken from the pools in its two ik3 holders. The
 * constructor takes one executor from each pool with q84.a, and close hands each back with q84.b
 * to the pool it came from. The closed flag makes that release happen only on the first close.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLSocketFactory;

public final class ManagedTransport implements Closeable {

    public boolean closed;

    public final ik3 clientOptions;

    public final Executor scheduler;

    public final ScheduledExecutorService offloadExecutor;

    public final wj rateLimiter;

    public final SSLSocketFactory sslSocketFactory;

    public final char maxHeaderChar;

    public final int maxMessageSize;

    public final boolean keepAlive;

    public final z80 connectionSpec;

    public final long flowWindow;

    public final ik3 serverOptions;

    public final int windowSize;

    @Override
    public final void close() {
        // A second close returns at once, so neither executor is given back twice.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ik3 serverPool = this.serverOptions;
        // scheduler came from the serverOptions pool and offloadExecutor from the clientOptions
        // pool, so each is released to its source.
        q84.b((p84) serverPool.w, this.scheduler);
        ik3 clientPool = this.clientOptions;
        q84.b((p84) clientPool.w, this.offloadExecutor);
    }

    public ManagedTransport(ik3 serverPool, ik3 clientPool, SSLSocketFactory socketFactory, z80 spec, int maxMessageSize, boolean keepAlive, long backoff, long window, int headerChar, int windowSize, ge2 tracerFactory) {
        this.serverOptions = serverPool;
        this.scheduler = (Executor) q84.a((p84) serverPool.w);
        this.clientOptions = clientPool;
        this.offloadExecutor = (ScheduledExecutorService) q84.a((p84) clientPool.w);
        this.sslSocketFactory = socketFactory;
        this.connectionSpec = spec;
        this.maxMessageSize = maxMessageSize;
        this.keepAlive = keepAlive;
        this.rateLimiter = new wj(backoff);
        this.flowWindow = window;
        // The int is narrowed to char, keeping only its low 16 bits, e.g. 65537 becomes 1.
        this.maxHeaderChar = (char) headerChar;
        this.windowSize = windowSize;
        // tracerFactory is only checked for null, not stored; a null throws NullPointerException
        // with this message.
        java.util.Objects.requireNonNull(tracerFactory, "transportTracerFactory");
    }
}
