/*
 * Abstract Request with all four base fields null; subclasses implement setSize.
 */
package unnamed;

/** A request whose target size may be overridden. */
public abstract class RequestWithSize extends Request {
    public RequestWithSize() {
        super(null, null, null, null);
    }

    public abstract void setSize(SizeHolder size);
}
