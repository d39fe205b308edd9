// Stand-in for Play services' Continuation: turns a finished task into the next result.
package unnamed;

public interface TaskContinuation {
    Object I(PendingResultTask task);
}
