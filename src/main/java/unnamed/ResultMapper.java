/*
 * An identity Guava Function that subclasses override to change a result; the no-argument
 * constructor leaves owner null, and the base apply never reads it.
 */
package unnamed;

/** Maps a future's result as it completes; this base passes it on unchanged. */
public class ResultMapper implements com.google.common.base.Function<Object, Object> {
    public final Object owner;

    public ResultMapper() {
        this(null);
    }

    public ResultMapper(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
