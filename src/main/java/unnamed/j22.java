package unnamed;

/** The creation-context factory the transport backend registry is built with. */
public final class j22 {
}
