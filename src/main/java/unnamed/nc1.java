package unnamed;

/** A font family entry read from resources. */
public final class nc1 {
}
