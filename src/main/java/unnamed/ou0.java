package unnamed;

/** The source side of a ConfigHolder2. */
public interface ou0 {
}
