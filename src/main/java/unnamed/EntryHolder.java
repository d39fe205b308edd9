package unnamed;

/** Holds registry entries. */
public interface EntryHolder {
}
