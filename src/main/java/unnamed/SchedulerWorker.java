/*
 * Submits work to a shared TaskScheduler while recording each task in this worker's own groups:
 * immediate tasks in immediateTasks, delayed ones in delayedTasks. Both groups are nested inside
 * tasks, so a single tasks.dispose() reaches them together. Once disposed, schedule returns
 * EmptyTaskHandle.INSTANCE and scheduleDelayed returns without submitting.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class SchedulerWorker extends WorkerBase {
   public final TaskScheduler scheduler;
   public final TaskGroup delayedTasks;
   public final TaskGroup immediateTasks;
   public final TaskGroup tasks;
   public volatile boolean disposed;

   public SchedulerWorker(TaskScheduler scheduler) {
      this.scheduler = scheduler;
      this.delayedTasks = new TaskGroup((byte) 1);
      this.immediateTasks = new TaskGroup((byte) 0);
      this.tasks = new TaskGroup((byte) 1);
      this.tasks.add(delayedTasks);
      this.tasks.add(immediateTasks);
   }

   @Override
   public final void dispose() {

      // If disposed, exit method
      if (disposed) return;
      // The volatile flag is set before the groups are disposed, so schedule calls on other
      // threads see it and stop submitting.
      disposed = true;
      tasks.dispose();
   }

   @Override
   public final TaskHandle schedule(Runnable runnable, TimeUnit timeUnit) {
      if (disposed) {
         return EmptyTaskHandle.INSTANCE;
      }

      return scheduler.submit(runnable, TimeUnit.NANOSECONDS, immediateTasks);
   }

   @Override
   public final void scheduleDelayed(ScheduledTask scheduledTask) {

      if (disposed) {
         return;
      }

      scheduler.submit(scheduledTask, TimeUnit.MILLISECONDS, delayedTasks);
   }
}
