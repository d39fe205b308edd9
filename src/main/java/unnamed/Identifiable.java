package unnamed;

/** An entity with an id. */
public interface Identifiable {
    String getId();
}
