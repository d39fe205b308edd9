/*
 * Creates threads from the default factory and names them by kind. Kind 0 names them
 * "GAC_Executor[n]" counting from 0, kind 1 names them "gads-n" counting from 1, and kind 2 gives
 * every thread one fixed name. Kinds 0 and 2 wrap each task in a WrappedRunnable before handing it
 * to the thread, while kind 1 runs it as given. The counter is an AtomicInteger, so concurrent
 * calls get distinct numbers.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;
    /**
     * An AtomicInteger counter for the numbered kinds, or the fixed thread name for kind 2.
     */
    public final Serializable counterOrName;
    public final ThreadFactory delegate;

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                delegate = Executors.defaultThreadFactory();
                counterOrName = new AtomicInteger(1);
                return;
            default:
                counterOrName = new AtomicInteger();
                delegate = Executors.defaultThreadFactory();
        }
    }

    public NamedThreadFactory(String name) {
        kind = 2;
        delegate = Executors.defaultThreadFactory();
        counterOrName = name;
    }

    public NamedThreadFactory(String name, byte kind) {
        // The byte argument is ignored; this constructor always makes a kind 2 factory.
        this(name);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        byte kind = this.kind;
        Serializable counterOrName = this.counterOrName;
        ThreadFactory delegate = this.delegate;
        switch (kind) {
            case 0: {
                Thread thread = delegate.newThread(new WrappedRunnable(runnable, (byte) 4));
                int index = ((AtomicInteger) counterOrName).getAndIncrement();
                // The builder capacity is the digit count plus 14, the combined length of
                // "GAC_Executor[" and "]".
                thread.setName(new StringBuilder(String.valueOf(index).length() + 14).append("GAC_Executor[").append(index).append("]").toString());
                return thread;
            }
            case 1: {
                AtomicInteger atomicInteger = (AtomicInteger) counterOrName;
                Thread thread = delegate.newThread(runnable);
                int index = atomicInteger.getAndIncrement();
                thread.setName(new StringBuilder(String.valueOf(index).length() + 5).append("gads-").append(index).toString());
                return thread;
            }
            default: {
                Thread thread = delegate.newThread(new WrappedRunnable(runnable, (byte) 4));
                thread.setName((String) counterOrName);
                return thread;
            }
        }
    }
}
