package unnamed;

/** Makes its value on first load and returns the same one after. */
public interface LazyLoader {
    Object load();
}
