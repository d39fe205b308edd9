package unnamed;

/** An exception passed on together with where it came from. */
public class ExceptionWrapper extends RuntimeException {
    public final ErrorSource source;

    public ExceptionWrapper(Exception cause, ErrorSource source) {
        super(cause);
        this.source = source;
    }
}
