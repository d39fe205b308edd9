/*
 * A mutable holder whose single field callers set and read.
 */
package unnamed;

/** Routes back presses; config holds the platform dispatchers it registers with, by priority. */
public final class BackRegistry {
    public ConfigBuilder2 config;
}
