// Stand-in for an Rx completable built from a callable (in-app messaging SDK internals); runs when built.
package unnamed;

public final class DeferredCompletable {
    public final CallableTask task;
    public final byte kind;

    public DeferredCompletable(CallableTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    public DeferredCompletable doOnComplete(Runnable action) {
        // Runs the callable and the action at once, while an RxJava Completable waits for a
        // subscriber.
        task.call();
        action.run();
        return this;
    }
}
