package unnamed;

/** A settable future whose result a caller completes. */
public class ResultFuture extends SettableFuture {
    public final boolean complete(Object result) {
        return set(result);
    }
}
