package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future chaining: each method returns a ChainableFuture, handed out as the type the caller expects.
 * A step is a Guava Function or AsyncFunction, a java.util.function.Function, an AsyncTransform or a Callable.
 */
@SuppressWarnings("unchecked")
public final class FutureUtils {
    private static final Executor DIRECT = Runnable::run;

    public static <F extends Future> F immediate(Object value) {
        ChainableFuture result = new ChainableFuture();
        result.set(value);
        return (F) result;
    }

    public static <F extends Future> F completed(Object value) {
        return immediate(value);
    }

    public static <F extends Future> F immediateFailed(Throwable failure) {
        ChainableFuture result = new ChainableFuture();
        result.setException(failure);
        return (F) result;
    }

    public static <F extends Future> F submit(Object task, Executor executor) {
        ChainableFuture result = new ChainableFuture();
        executor.execute(() -> {
            try {
                result.set(call(task));
            } catch (Throwable t) {
                result.setException(t);
            }
        });
        return (F) result;
    }

    public static <F extends Future> F runAsync(Object scheduler, Object task, Executor executor) {
        return submit(task, executor);
    }

    public static <F extends Future> F transform(Future source, Object step) {
        return transform(source, step, DIRECT);
    }

    public static <F extends Future> F transform(Future source, Object step, Executor executor) {
        ChainableFuture result = new ChainableFuture();
        listen(source, () -> {
            try {
                result.set(apply(step, value(source)));
            } catch (Throwable t) {
                result.setException(unwrap(t));
            }
        }, executor);
        return (F) result;
    }

    public static <F extends Future> F transformAsync(Future source, Object step, Executor executor) {
        ChainableFuture result = new ChainableFuture();
        listen(source, () -> {
            try {
                forward((Future) apply(step, value(source)), result);
            } catch (Throwable t) {
                result.setException(unwrap(t));
            }
        }, executor);
        return (F) result;
    }

    public static <F extends Future> F catching(Future source, Class type, Object step, Executor executor) {
        return recover(source, type, step, executor, false);
    }

    public static <F extends Future> F catchingAsync(Future source, Class type, Object step, Executor executor) {
        return recover(source, type, step, executor, true);
    }

    /** Fails with a TimeoutException unless the source completes within the time given. */
    public static <F extends Future> F withTimeout(Future source, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        ChainableFuture result = new ChainableFuture();
        forward(source, result);
        scheduler.schedule(() -> {
            if (result.setException(new TimeoutException("Timed out")) && !source.isDone()) {
                source.cancel(true);
            }
        }, time, unit);
        return (F) result;
    }

    private static <F extends Future> F recover(Future source, Class type, Object step, Executor executor, boolean async) {
        ChainableFuture result = new ChainableFuture();
        listen(source, () -> {
            Object value;
            try {
                value = value(source);
            } catch (Throwable t) {
                Throwable failure = unwrap(t);
                if (!type.isInstance(failure)) {
                    result.setException(failure);
                    return;
                }
                try {
                    Object recovered = apply(step, failure);
                    if (async) {
                        forward((Future) recovered, result);
                    } else {
                        result.set(recovered);
                    }
                } catch (Throwable t2) {
                    result.setException(unwrap(t2));
                }
                return;
            }
            result.set(value);
        }, executor);
        return (F) result;
    }

    /** Completes target with the outcome of source. */
    public static void forward(Future source, ResultFuture target) {
        listen(source, () -> {
            try {
                target.set(value(source));
            } catch (Throwable t) {
                target.setException(unwrap(t));
            }
        }, DIRECT);
    }

    private static void listen(Future source, Runnable listener, Executor executor) {
        if (source instanceof CancelableFuture) {
            ((CancelableFuture) source).addListener(listener, executor);
        } else if (source instanceof ListenableFuture) {
            ((ListenableFuture) source).addListener(listener, executor);
        } else {
            // A plain future cannot call back: a thread of its own waits for it, so the caller never blocks.
            new Thread(() -> {
                try {
                    source.get();
                } catch (Throwable ignored) {
                    // the listener reads the failure itself
                }
                executor.execute(listener);
            }).start();
        }
    }

    private static Object value(Future source) throws Exception {
        return source.get();
    }

    private static Throwable unwrap(Throwable t) {
        while ((t instanceof CompletionException || t instanceof ExecutionException) && t.getCause() != null) {
            t = t.getCause();
        }
        return t;
    }

    private static Object call(Object task) throws Exception {
        if (task instanceof Callable) {
            return ((Callable) task).call();
        }
        ((Runnable) task).run();
        return null;
    }

    private static Object apply(Object step, Object input) throws Exception {
        if (step instanceof AsyncFunction) {
            return ((AsyncFunction) step).apply(input);
        }
        if (step instanceof com.google.common.base.Function) {
            return ((com.google.common.base.Function) step).apply(input);
        }
        if (step instanceof AsyncTransform) {
            return ((AsyncTransform) step).transform((CacheHit) input);
        }
        return ((java.util.function.Function) step).apply(input);
    }
}
