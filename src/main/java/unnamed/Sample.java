package unnamed;

/** A connection a route plan produced. */
public interface Sample {
}
