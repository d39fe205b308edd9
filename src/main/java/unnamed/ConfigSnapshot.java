package unnamed;

/** The configuration last received by ConfigUpdateListener. */
public final class ConfigSnapshot {
}
