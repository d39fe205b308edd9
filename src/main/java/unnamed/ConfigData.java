package unnamed;

/** A configuration with every setting at its default. */
public final class ConfigData {
}
