package unnamed;

/** A request whose target size may be overridden. */
public interface RequestWithSize extends Request {
    void setSize(SizeHolder size);
}
