package unnamed;

/** Told when something it waited for is ready. */
public interface ReadyCallback {
}
