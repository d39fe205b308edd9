package unnamed;

/** The scope a store lives in. */
public interface ScopeContainer {
}
