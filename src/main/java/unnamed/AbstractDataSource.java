package unnamed;

/** A settable future that is also a FutureResult. */
public abstract class AbstractDataSource extends SettableFuture implements FutureResult {
}
