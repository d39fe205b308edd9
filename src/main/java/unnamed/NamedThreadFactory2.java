/*
 * Makes threads from the platform default factory. Each thread runs its runnable inside a
 * PostAction that receives this factory, and is renamed with namePrefix plus a running count.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A thread factory that wraps each runnable and names its threads "&lt;prefix&gt; Thread #&lt;n&gt;".
 */
public final class NamedThreadFactory2 implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final byte priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory2(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = (byte) priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        runnable = new PostAction(this, runnable, (byte) 22);
        Thread t = defaultFactory.newThread(runnable);
        // The counter is atomic and starts at 0, so concurrent calls get distinct numbers; prefix
        // "io" gives "io Thread #0", then "io Thread #1".
        t.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadCount.getAndIncrement()));
        return t;
    }
}
