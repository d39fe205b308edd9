package unnamed;

/** A plan to reach the server over one route. */
public interface Item {
}
