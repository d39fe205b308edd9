package unnamed;

/** Describes an item to build. */
public interface ItemSpec {
}
