/*
 * Abstract file-system operations: a metadata lookup by path and an atomic move of one path onto
 * another.
 */
package unnamed;

/** Read and move operations of a file system. */
public abstract class BaseFileSystem {
    /** Null when nothing is at the path. */
    public abstract PathMetadata readMetadata(FilePath path);

    public abstract void atomicMove(FilePath source, FilePath target);
}
