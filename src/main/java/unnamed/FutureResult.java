package unnamed;

/** A future that runs listeners when it completes. */
public interface FutureResult extends CancelableFuture {
}
