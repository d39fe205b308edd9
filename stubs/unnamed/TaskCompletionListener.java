// Stand-in for Play services' listener on a task's completion.
package unnamed;

public interface TaskCompletionListener {
    void onComplete(TaskOutcome task);
}
