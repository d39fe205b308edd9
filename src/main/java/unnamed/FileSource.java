/*
 * Tracks one reader's position in a shared, reference-counted file. Closing it twice does nothing
 * the second time, and the first close decrements the open count under the handle's lock.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Reads a shared file from a position; the last source closed after the file closes the file. */
public final class FileSource implements Closeable {
    public final RefCountedFile handle;
    public long position;
    public boolean closed;

    public FileSource(RefCountedFile handle, long position) {
        this.handle = handle;
        this.position = position;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        handle.lock.lock();
        try {
            handle.openCount--;
            // The underlying file is closed only when this was the last open source and the handle
            // itself has already been closed; otherwise close ends here.
            if (handle.openCount != 0 || !handle.closed) {
                return;
            }
        } finally {
            handle.lock.unlock();
        }
        // The file close runs after the lock is released, while synchronized on the handle.
        synchronized (handle) {
            handle.file.close();
        }
    }
}
