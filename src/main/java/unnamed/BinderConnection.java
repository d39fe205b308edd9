package unnamed;

/** The remote side a receiver registration talks to. */
public interface BinderConnection {
}
