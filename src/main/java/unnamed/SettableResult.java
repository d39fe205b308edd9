package unnamed;

/** A FutureResult completed by its owner through set, setException or cancel. */
public final class SettableResult extends AbstractDataSource {
}
