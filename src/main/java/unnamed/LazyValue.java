package unnamed;

/** A value computed on first get and returned on every later one. */
public interface LazyValue {
    Object get();
}
