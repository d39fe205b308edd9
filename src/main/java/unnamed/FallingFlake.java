/*
 * Mutable per-flake state: position, radius, fall speed and an enabled flag.
 */
package unnamed;

/** One snowflake of SnowfallView: position, size, fall speed, and whether it falls. */
public final class FallingFlake {
    public float x, y, radius, speed;
    public boolean enabled;
}
