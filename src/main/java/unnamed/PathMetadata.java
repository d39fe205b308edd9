/*
 * Metadata about one path as reported by a file system. The two booleans always hold an answer.
 * The symlink target, the size and the three millisecond times are references that may be null.
 * All fields are final and set once in the constructor.
 */
package unnamed;

/** What a file system says about one path; null where it does not know. */
public final class PathMetadata {
    public final boolean isRegularFile;
    public final boolean isDirectory;
    public final FilePath symlinkTarget;
    public final Long size;
    public final Long createdAtMillis;
    public final Long lastModifiedAtMillis;
    public final Long lastAccessedAtMillis;

    public PathMetadata(boolean isRegularFile, boolean isDirectory, FilePath symlinkTarget, Long size,
            Long createdAtMillis, Long lastModifiedAtMillis, Long lastAccessedAtMillis) {
        this.isRegularFile = isRegularFile;
        this.isDirectory = isDirectory;
        this.symlinkTarget = symlinkTarget;
        this.size = size;
        this.createdAtMillis = createdAtMillis;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.lastAccessedAtMillis = lastAccessedAtMillis;
    }
}
