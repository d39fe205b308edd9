package unnamed;

/** Maps rows to entities. */
public interface EntityMapper {
}
