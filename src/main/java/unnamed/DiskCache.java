package unnamed;

import java.io.File;

/** Cached files in one directory, up to maxSize bytes; an entry is found by its key. */
public final class DiskCache {
    public final File directory;
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /** The cached file for key, or null when there is none. */
    public File get(Object key) {
        File file = new File(directory, Integer.toHexString(key.hashCode()));
        return file.exists() ? file : null;
    }
}
