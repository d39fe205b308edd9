/*
 * Performs a one-time release guarded by a private lock object. The first call to release sets
 * released and queues two task pairs through the inherited execute, the second pair holding
 * references back to this object. Later calls only log and return. The constructor passes 7 to the
 * base task and keeps the callback.
 */
package unnamed;

public final class LockReleaser extends BackgroundTask2{

    public final ReleaseListener callback;

    public boolean released;
    public final Object lock;


    public LockReleaser(ReleaseListener callback) {
        super((byte)7);
        lock = new Object();
        this.callback = callback;
    }




    /* *************************************************************************************************************
     * METHODS
     ************************************************************************************************************ */


    public final void release() {
        AdLogger.debug("release: Trying to acquire lock");

        synchronized (lock) {
            AdLogger.debug("release: Lock acquired");
            // The flag is checked and set under the lock, so concurrent callers schedule the tasks
            // at most once.
            if (released) {
                AdLogger.debug("release: Lock already released");
                return;
            }
            released = true;
            execute(new ControlTask((byte) 2), new CompletionTask((byte) 9));
            execute(new ActivityRef(this), new ReleaseWatcher(this));
        }

        AdLogger.debug("release: Lock released");

    }



}
