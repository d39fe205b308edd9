package unnamed;

/** A transformation applied to decoded resources of one class. */
public interface LoadOptions {
}
