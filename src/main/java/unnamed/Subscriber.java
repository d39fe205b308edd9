package unnamed;

/** Listens to a topic of a Registry. */
public interface Subscriber {
}
