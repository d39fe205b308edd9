package unnamed;

/** The output a reader writes to. */
public interface OutputSpec {
}
