package unnamed;

/** A query for entities. */
public interface EntityQuery {
}
