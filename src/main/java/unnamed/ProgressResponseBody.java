/*
 * The constructor copies the body's length into progress so the total is known before reading;
 * each source() wraps body.inputStream() in a fresh BodySource, and close() closes the body.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A download's response body read through a counting source. */
public final class ProgressResponseBody implements Closeable {
    public final ResponseBody body;
    public final DownloadProgress progress;

    public ProgressResponseBody(ResponseBody body, DownloadProgress progress) {
        this.body = body;
        this.progress = progress;
        progress.contentLength = body.contentLength();
    }

    public BodySource source() {
        return new BodySource(body.inputStream(), progress);
    }

    @Override
    public void close() throws IOException {
        body.close();
    }
}
