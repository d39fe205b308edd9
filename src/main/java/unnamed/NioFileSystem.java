/*
 * Adapts the file-system abstraction to java.nio: paths are decoded from their UTF-8 bytes into
 * Path objects, attributes are read without following symbolic links, and moves are atomic and
 * replace the target. Checked exceptions from java.nio escape unwrapped through sneakyThrow.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends BaseFileSystem {
    /**
     * A zero millisecond value (the epoch) is treated as unknown and becomes null, so a creation
     * time reported as 0 yields a null createdAt.
     */
    public static Long toMillisOrNull(FileTime time) {
        long millis = time.toMillis();
        return millis != 0L ? millis : null;
    }

    @Override
    public final PathMetadata readMetadata(FilePath path) {
        try {
            Path javaPath = Paths.get(path.bytes.utf8());
            BasicFileAttributes attrs;
            try {
                // NOFOLLOW_LINKS makes a symlink describe itself, so isRegularFile and isDirectory
                // are false for it and its target is read separately. Any FileSystemException,
                // including NoSuchFileException, makes the method return null.
                attrs = Files.readAttributes(javaPath, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException e) {
                return null;
            }

            Path symlinkTarget = null;
            if (attrs.isSymbolicLink()) {
                symlinkTarget = Files.readSymbolicLink(javaPath);
            }

            boolean isRegularFile = attrs.isRegularFile();
            boolean isDirectory = attrs.isDirectory();

            FilePath symlinkFsPath = null;
            if (symlinkTarget != null) {
                // The target is converted as stored in the link, possibly relative, without being
                // resolved.
                symlinkFsPath = ClientInfo.toPath(symlinkTarget.toString());
            }

            Long size = attrs.size();
            FileTime creationTime = attrs.creationTime();
            Long createdAt = creationTime != null ? toMillisOrNull(creationTime) : null;

            FileTime lastModifiedTime = attrs.lastModifiedTime();
            Long updatedAt = lastModifiedTime != null ? toMillisOrNull(lastModifiedTime) : null;

            FileTime lastAccessTime = attrs.lastAccessTime();
            Long lastAccessedAt = lastAccessTime != null ? toMillisOrNull(lastAccessTime) : null;

            return new PathMetadata(
                    isRegularFile,
                    isDirectory,
                    symlinkFsPath,
                    size,
                    createdAt,
                    updatedAt,
                    lastAccessedAt
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void atomicMove(FilePath source, FilePath target) {
        try {
            Path sourcePath = Paths.get(source.bytes.utf8());
            Path targetPath = Paths.get(target.bytes.utf8());

            try {
                // A missing source is mapped to FileNotFoundException; lack of atomic-move support
                // is reported through ErrorReporter and not rethrown.
                Files.move(sourcePath, targetPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
                ErrorReporter.report("atomic move not supported");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; callers write
        // throw sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }
}
