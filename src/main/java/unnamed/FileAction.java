/*
 * Whatever the kind, running removes the file's absolute path from StorageSpec's active-file set
 * while holding that set's lock, so the same path can be opened again.
 */
package unnamed;

import java.io.File;

/** Kind 0: on close, releases the file so another store may open it. */
public final class FileAction implements Runnable {

    public final File file;
    public final byte kind;

    public FileAction(File file, byte kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (StorageSpec.activeFilesLock) {
            StorageSpec.activeFiles.remove(file.getAbsolutePath());
        }
    }
}
