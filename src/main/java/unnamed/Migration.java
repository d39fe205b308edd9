/*
 * Holds a migration's start and end schema versions narrowed to bytes, so only values from -128 to
 * 127 keep their value.
 */
package unnamed;

/** A database schema migration from startVersion to endVersion. */
public abstract class Migration {
    public final byte startVersion;
    public final byte endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = (byte) startVersion;
        this.endVersion = (byte) endVersion;
    }
}
