package unnamed;

/** Base of the data entries. */
public abstract class BaseEntry {
}
