package unnamed;

/** A job that its owner completes. */
public interface CompletableHandle {
}
