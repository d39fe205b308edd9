/*
 * Shares one RandomAccessFile among FileSource readers and counts the sources opened. openSource
 * increments openCount under the lock and refuses after close. close marks the file closed and
 * closes it only if openCount is zero at that moment. The ReentrantLock guards closed and
 * openCount, while file calls synchronize on this object.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {
    public final RandomAccessFile file;
    public int openCount;
    public boolean closed;
    public final ReentrantLock lock;

    public RefCountedFile(RandomAccessFile file) {
        this.lock = new ReentrantLock();
        this.file = file;
    }

    public final FileSource openSource(long offset) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // After close no new source can be opened; the check and the increment happen under
            // one lock, so they cannot interleave with close.
            if(this.closed) {
                throw new IllegalStateException("closed");
            }

            this.openCount = this.openCount + 1;
        }
        finally {
            lock.unlock();
        }

        return new FileSource(this, offset);
    }

    @Override
    public final void close() {
        try {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                if(this.closed) {
                    return;
                }

                this.closed = true;
                // While any source is counted as open, close only sets the flag; e.g. with
                // openCount 2, the file stays open.
                if(this.openCount != 0) {
                    return;
                }
            }
            finally {
                lock.unlock();
            }

            synchronized(this) {
                this.file.close();
            }
        }
        catch(Throwable throwable) {
            // An IOException from file.close is rethrown unchanged even though close() declares no
            // checked exception.
            throw sneakyThrow(throwable);
        }
    }

    public final long size() throws IOException {
        long length;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // size rejects a closed wrapper, then reads the length outside the lock while
            // synchronizing on this.
            if(this.closed) {
                throw new IllegalStateException("closed");
            }
        }
        finally {
            lock.unlock();
        }

        synchronized(this) {
            length = this.file.length();
        }

        return length;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
