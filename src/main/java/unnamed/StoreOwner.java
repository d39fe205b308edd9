package unnamed;

/** Owns a store of values by key. */
public interface StoreOwner {
}
