package unnamed;

/**
 * Runs a task while recording its thread. Afterwards it always calls cancel, even if the task
 * throws, and then clears the recorded thread.
 */
public final class ThreadTrackingRunnable implements Cancellable, java.lang.Runnable {
   public Thread runningThread;
   public final Runnable runnable;
   public final Completable completion;

   public ThreadTrackingRunnable(Runnable runnable, Completable completion) {
      this.runnable = runnable;
      this.completion = completion;
   }

   @Override
   public final void cancel() {
      // On the task's own thread with a ManagedExecutor, it shuts down the executor service once,
      // guarded by the disposed flag. In every other case it disposes the completion.
      if (this.runningThread == Thread.currentThread()
         && this.completion instanceof ManagedExecutor) {
         ManagedExecutor executor = (ManagedExecutor)this.completion;
         if (!executor.disposed) {
            executor.disposed = true;
            executor.executorService.shutdown();
         }
      } else {
         this.completion.dispose();
      }
   }

   @Override
   public final void run() {
      this.runningThread = Thread.currentThread();

      try {
         this.runnable.run();
      } finally {
         this.cancel();
         this.runningThread = null;
      }
   }
}
