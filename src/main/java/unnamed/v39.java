package unnamed;

/** A marker a b07 is built from. */
public interface v39 {
}
