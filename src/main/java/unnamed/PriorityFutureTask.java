/*
 * FutureTask around a PrioritizedRunnable, whose compareTo orders tasks for a priority-sorted
 * queue.
 */
package unnamed;

import java.util.concurrent.FutureTask;

/**
 * 自定义 FutureTask 实现，支持优先级排序
 */
public final class PriorityFutureTask extends FutureTask implements Comparable {
    public final PrioritizedRunnable task;

    public PriorityFutureTask(PrioritizedRunnable task) {
        super(task, null);
        this.task = task;
    }

    @Override
    public final int compareTo(Object o) {
        PriorityFutureTask other = (PriorityFutureTask) o;
        PrioritizedRunnable task = this.task;
        int priority = task.priority;
        PrioritizedRunnable otherTask = other.task;
        int otherPriority = otherTask.priority;
        int left, right;
        // Equal priorities fall back to the sequence, so the lower-numbered task comes first (3
        // against 5 gives -2). Otherwise the ordinals are subtracted in reverse, so the task with
        // the higher ordinal sorts first.
        if (priority == otherPriority) {
            left = task.sequence;
            right = otherTask.sequence;
        } else {
            left = StringUtils.ordinalOf(otherPriority);
            right = StringUtils.ordinalOf(priority);
        }
        return left - right;
    }
}
