/*
 * Wraps a response stream and adds every byte read to progress.bytesRead.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A response body's stream that counts what is read into the download progress. */
public final class BodySource extends FilterInputStream {
    public final DownloadProgress progress;

    public BodySource(InputStream in, DownloadProgress progress) {
        super(in);
        this.progress = progress;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // End of stream returns -1 and is not counted.
        if (b >= 0) progress.bytesRead++;
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        // Only positive counts are added, so an end-of-stream -1 or a zero-length read leaves
        // progress unchanged.
        if (n > 0) progress.bytesRead += n;
        return n;
    }
}
