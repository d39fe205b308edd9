package unnamed;

/** The extensions a parser may meet. */
public final class ExtensionRegistryLite {
}
