package unnamed;

/** A model loader built by a loader factory from the registry. */
public interface uy2 {
}
