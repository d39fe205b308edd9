package unnamed;

/** The extensions a parse may meet; this build registers none. */
public final class ab8 {
}
