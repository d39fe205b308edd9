package unnamed;

/** A handle to a remote object. */
public interface RemoteHandle {
}
