/*
 * Pairs an open store's process coordinator with the Runnable that releases its file.
 */
package unnamed;

import java.io.File;

/** An open store file: data is the coordinator of its readers and writers; onClose releases the file. */
public final class StorageConnection {

    public final ProcessCoordinator data;
    public final Runnable onClose;

    public StorageConnection(File file, Object serializer, ProcessCoordinator data, Runnable onClose) {
        this.data = data;
        this.onClose = onClose;
    }
}
