package unnamed;

/** A classifier: a class or a type parameter. */
public interface u72 {
}
