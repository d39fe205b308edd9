package unnamed;

/** Called back by a TaskQueue. */
public interface QueueCallback {
}
