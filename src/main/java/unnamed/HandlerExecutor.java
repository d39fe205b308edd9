/*
 * An Executor that posts each task to an Android Handler; the mode byte decides whether a refused
 * post is reported.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
   public final Handler handler;
   public final byte mode;

   /**
    * This constructor fixes mode at 2, so its posts are never checked for refusal.
    */
   public HandlerExecutor(ScopedHandler owner, Handler handler) {
      this.mode = 2;
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.mode) {
         case 0:
            // Calling getClass() throws NullPointerException for a null task before anything is
            // posted.
            runnable.getClass();
            // Handler.post returns false when the task cannot be queued, and modes 0 and 1 turn
            // that into a RejectedExecutionException.
            if (!this.handler.post(runnable)) {
               throw new RejectedExecutionException(this.handler + " is shutting down");
            }
            break;
         case 1:
            runnable.getClass();
            if (!this.handler.post(runnable)) {
               throw new RejectedExecutionException(this.handler + " is shutting down");
            }
            break;
         case 2:
            this.handler.post(runnable);
            break;
         case 3:
            this.handler.post(runnable);
            break;
         case 4:
            this.handler.post(runnable);
            break;
         default:
            this.handler.post(runnable);
      }
   }

   public HandlerExecutor(Handler handler, byte mode) {
      this.mode = mode;
      this.handler = handler;
   }
}
